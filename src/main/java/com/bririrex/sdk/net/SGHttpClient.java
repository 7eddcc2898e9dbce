/*
 * Posts form fields to a server on a background thread and hands the answer to the delegate on
 * the main thread. A failed request gives an empty body.
 */
package com.bririrex.sdk.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SGHttpClient
{
	/**
	 * The handler is bound to the main looper whatever thread calls this. The network work runs on
	 * a new thread, and the delegate always runs on the main thread.
	 */
	public void postAsync(final String url, final Bundle params, final SGHttpRequestDelegate delegate)
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				// post never throws IOException out. On failure it returns "", so the delegate
				// always receives a response, possibly with an empty body.
				final SGResponseJson resp = new SGResponseJson(post(url, params));
				handler.post(new Runnable() {
					@Override
					public void run()
					{
						delegate.onComplete(resp);
					}
				});
			}
		}).start();
	}

	/**
	 * params must not be null, because its keys are iterated. Each pair is URL-encoded as UTF-8
	 * and joined with &, in keySet order. For example, {a=1, b="x y"} becomes a=1&b=x+y, and a
	 * null value is sent as the text null.
	 */
	private static String post(String url, Bundle params)
	{
		try {
			StringBuilder form = new StringBuilder();
			for (String key : params.keySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Connecting and reading may each take up to 10 seconds before an IOException ends in
			// "".
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			// HttpURLConnection's getInputStream throws for an error status such as 404. Such
			// answers also end in the catch and give "".
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			SGLog.e("post " + url + " failed: " + e);
			return "";
		}
	}
}
