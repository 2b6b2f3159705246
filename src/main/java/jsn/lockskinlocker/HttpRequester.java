/*
 * Makes a blocking HTTP request with Apache's DefaultHttpClient and returns the response body as a
 * string. request delegates to requestWithParams with no parameters. Method 2 sends a POST with
 * the params form-encoded in the body, and method 1 sends a GET with them appended as a UTF-8
 * query string. Android rejects network calls on the main thread, so callers must run this on a
 * worker thread.
 */
package jsn.lockskinlocker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequester {
	/**
	 * Kept per requester and set only on success. Callers make a new requester for each request,
	 * so a failed request returns null, never the body of another request.
	 */
	String lastResponse = null;

	public String request(String url, int method) {
		return this.requestWithParams(url, method, null);
	}

	public String requestWithParams(String url, int method,
			List<NameValuePair> params) {
		try {
			// A new client on each call, so no connections or cookies carry over between requests.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = null;
			if (method == 2) {
				HttpPost httpPost = new HttpPost(url);
				if (params != null) {
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				}
				httpResponse = httpClient.execute(httpPost);
			} else if (method == 1) {
				if (params != null) {
					url += "?" + URLEncodedUtils.format(params, "utf-8");
				}
				HttpGet httpGet = new HttpGet(url);
				httpResponse = httpClient.execute(httpGet);
			}
			HttpEntity httpEntity = httpResponse.getEntity();
			// Reads the whole body into memory, decoded with the charset the entity declares.
			lastResponse = EntityUtils.toString(httpEntity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After a caught exception the field still holds its earlier value, which is null if
		// nothing ever succeeded.
		return lastResponse;
	}
}
