/*
 * Each call starts its own thread, opens an HttpURLConnection, reads the whole body into memory
 * and gathers the headers, then posts one listener callback to the activity's UI thread, passing
 * the caller's tag back unchanged. A status of 400 or more still goes to onResponse with its body;
 * only a thrown exception reaches onErrorResponse.
 */
package com.Lorrilio.gabal;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request off the UI thread and hands the answer back to the listener on the
 * activity's UI thread: the body and the response headers, or the failure's message.
 */
public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// getResponseCode sends the request. For 400 and up the body is read from the
					// error stream, which can be null when there is none, hence the check below.
					InputStream stream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					if (stream != null) {
						byte[] buffer = new byte[8192];
						for (int read; (read = stream.read(buffer)) != -1; ) {
							body.write(buffer, 0, read);
						}
						stream.close();
					}
					// The body is decoded as UTF-8 whatever charset the response declares.
					final String response = body.toString("UTF-8");
					final HashMap<String, Object> responseHeaders = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The status line is reported under a null key and is skipped. Repeated
						// values are joined, so values a and b become "a, b".
						if (header.getKey() != null) {
							responseHeaders.put(header.getKey(), String.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onResponse(tag, response, responseHeaders);
						}
					});
				} catch (final Exception e) {
					// Any exception ends here, from a malformed URL to a failed read, and its
					// message can be null.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
}
