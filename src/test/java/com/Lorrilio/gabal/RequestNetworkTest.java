/*
 * Serves one fixed response from the JDK's HttpServer on a free local port and checks that
 * RequestNetwork delivers the tag, the UTF-8 body and a custom header to onResponse.
 */
package com.Lorrilio.gabal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.HashMap;

public class RequestNetworkTest extends AppTest {

	@Test
	public void handsBodyAndHeadersToOnResponse() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "مرحبا".getBytes("UTF-8");
			exchange.getResponseHeaders().add("X-Chapter", "7");
			// The length is the byte count of the UTF-8 text, not its character count.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		final String[] answer = new String[3];
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			new RequestNetwork(activity).startRequestNetwork("GET", "http://127.0.0.1:" + server.getAddress().getPort() + "/", "T", new RequestNetwork.RequestListener() {
				@Override
				public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
					answer[0] = tag;
					answer[1] = response;
					// The JDK server normalises header names to one capital followed by lower
					// case, so "X-Chapter" arrives as "X-chapter". The map's lookup is
					// case-sensitive.
					answer[2] = String.valueOf(responseHeaders.get("X-chapter"));
				}

				@Override
				public void onErrorResponse(String tag, String message) {
					answer[1] = message;
				}
			});
			// Both callbacks fill answer[1], so an error also ends the wait and then fails the
			// body assertion with its message.
			await(() -> answer[1] != null);
		} finally {
			// The server is stopped even when waiting throws.
			server.stop(0);
		}
		assertEquals("T", answer[0]);
		assertEquals("مرحبا", answer[1]);
		assertEquals("7", answer[2]);
	}
}
