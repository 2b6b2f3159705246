/*
 * Loads the banner feed off the main thread for the main screen's pager. onPreExecute empties the
 * shared link lists, doInBackground fills them from the JSON at activity.bannerUrl, and
 * onPostExecute dismisses the progress dialog, gives the lists to a new pager adapter and starts
 * the slideshow.
 */
package jsn.lockskinlocker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class BannerLoadTask extends AsyncTask<Void, Void, Void>{
	
	final MainActivity activity;
	
	BannerLoadTask(MainActivity activity1){
		activity = activity1;
	}
		
	@Override
	protected Void doInBackground(Void... params) {
		String jsonData = new HttpRequester().request(activity.bannerUrl, 1);
      
		Log.d("Response: ", "> " + jsonData);
			
		if (jsonData != null) {
			try {
				JSONObject jsonObj = new JSONObject(jsonData);
				activity.bannerArray = jsonObj.getJSONArray(MainActivity.dataKey);
				
				// The two lists grow in step, so index i of each belongs to the same banner; a
				// JSONException ends the loop and keeps the entries already added.
				for (int i = 0; i < activity.bannerArray.length(); i++) {
					 JSONObject tempObj = activity.bannerArray.getJSONObject(i);
                     MainActivity.imageLinks.add(tempObj.getString(MainActivity.imgLinkKey));
                     MainActivity.appLinks.add(tempObj.getString(MainActivity.appLinkKey));
				}					
			}catch (final JSONException e) {
				e.printStackTrace();
			}            
		} else {
			Log.e("ss", "Couldn't get any data from the url");
		}
        
		return null;
	}
       
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		activity.progressDialog.dismiss();
		
		try {
			MainActivity.bannerPager
			.setAdapter(new UrlImagePagerAdapter(
					activity, activity,
					MainActivity.appLinks, MainActivity.imageLinks));
	                
			activity.startSlideshow();                
		} catch (Exception e) { }
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		// Clearing here, before the fetch, keeps a second run from appending to the previous run's
		// links.
		MainActivity.imageLinks.clear();
		MainActivity.appLinks.clear();
	}  
	
}
