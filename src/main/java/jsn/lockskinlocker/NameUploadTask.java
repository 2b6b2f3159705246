/*
 * Posts one form field, name, taken from the first execute argument, to activity.gcmInsertUrl on a
 * background thread and parses the reply body as a JSON object into json. doInBackground delegates
 * to uploadName and onPostExecute to onUploadResult, which only calls the base onPostExecute.
 * statusCode, content and json stay on the task after the request.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class NameUploadTask extends AsyncTask<String, Boolean, Void> {
	
	final MainActivity activity;
	
	Context context;
	int statusCode = 0;
	InputStream content = null;
	JSONObject json;
	
	public NameUploadTask(MainActivity activity1, Context context1) {
		activity = activity1;
		context = context1;
	}
	
		protected Void uploadName(String... params) {
			
			// At least one argument is required; with none, params[0] throws.
			String strName = params[0];
			Log.i("Name",strName);
					
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(activity.gcmInsertUrl);
			
			HttpResponse response = null;
			try 
			{
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("name", strName));
				
				post.setEntity(new UrlEncodedFormEntity(pairs));
				response = client.execute(post);
				statusCode = response.getStatusLine().getStatusCode();
			} 
			catch (Exception e) 
			{
				// A failure building or sending the request is logged and ends the upload with
				// statusCode still 0 and json null.
				Log.e("Fail 1",e.toString());
			
				return null;
			}
			
			try 
			{   
				HttpEntity entity = response.getEntity();
				content  = entity.getContent();   
				// The reply is read as ISO-8859-1 lines joined without line breaks; a body that is
				// not a JSON object leaves json null, because the empty catch swallows the error.
				BufferedReader reader = new BufferedReader(new InputStreamReader(content, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) 
				{
					sb.append(line);
					System.out.println(sb);
				}
				content.close();   
				json = new JSONObject(sb.toString());
				   
			}
			catch (Exception e) 
			{
			}
			
			return null;
		}
	
		protected void onUploadResult(Void result) {
			super.onPostExecute(result);
			
		}

		@Override
		protected Void doInBackground(String... params) {
			return uploadName(params);
		}
		  
		
		@Override
		protected void onPostExecute(Void result) {
			onUploadResult(result);
		}
}
