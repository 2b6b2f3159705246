/*
 * Fetches JSON from the fragment's url off the main thread and copies six string fields of each
 * entry in its data array into maps held in the static lists AppConfig.recentItems and
 * AppConfig.savedItems. onPreExecute creates the fragment's progress dialog, doInBackground fills
 * the lists, and onPostExecute dismisses that dialog and binds a new AppGridAdapter over
 * recentItems to the fragment's grid. The fragment's url, appList, progressDialog, adapter and
 * gridView fields are the state these steps share.
 */
package jsn.lockskinlocker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class JsonLoadTask extends AsyncTask<Void, Void, Void> {
    final AppGridFragment fragment;

    JsonLoadTask(AppGridFragment appGridFragment) {
        fragment = appGridFragment;
    }

    protected Void doInBackground(Void... params) {
        String response = new HttpRequester().request(fragment.url, 1);
        Log.d("Response: ", "> " + response);
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Kept on the fragment as well, so the raw array is still there after the task
                // ends.
                fragment.appList = jsonObject.getJSONArray(AppGridFragment.dataKey);
                for (int i = 0; i < fragment.appList.length(); i++) {
                    JSONObject c = fragment.appList.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(AppGridFragment.appNameKey, c.getString(AppGridFragment.appNameKey));
                    hashMap.put(AppGridFragment.appLinkKey, c.getString(AppGridFragment.appLinkKey));
                    hashMap.put(AppGridFragment.accountLinkKey, c.getString(AppGridFragment.accountLinkKey));
                    hashMap.put(AppGridFragment.appIconKey, c.getString(AppGridFragment.appIconKey));
                    // Every entry must carry all six keys; a missing one throws JSONException,
                    // which ends the loop with only the earlier entries added.
                    hashMap.put(AppGridFragment.itemInstallKey, c.getString(AppGridFragment.itemInstallKey));
                    hashMap.put(AppGridFragment.starIconKey, c.getString(AppGridFragment.starIconKey));
                    Log.i("App Name :", "" + c.getString(AppGridFragment.appNameKey));
                    // Entries 0 to 5 go to recentItems and the rest to savedItems; for example, 10
                    // entries give 6 recent and 4 saved. Each list is reshuffled after every add,
                    // so its order is random.
                    if (i < 6) {
                        AppConfig.recentItems.add(hashMap);
                        Collections.shuffle(AppConfig.recentItems);
                    } else if (i > 5) {
                        AppConfig.savedItems.add(hashMap);
                        Collections.shuffle(AppConfig.savedItems);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ss", "Couldn't get any data from the url");
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        fragment.progressDialog.dismiss();
        try {
            // Failures here, such as the fragment no longer having an activity, are swallowed and
            // the grid stays as it was.
            fragment.adapter = new AppGridAdapter(fragment, fragment.getActivity(), AppConfig.recentItems);
            fragment.gridView.setAdapter(fragment.adapter);
        } catch (Exception e) {
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
    }
}
