/*
 * Stand-in for the game's server (not to be had here): answers POST /Api/userInfo on 127.0.0.1.
 * When the form's sign is md5(data + signKey) and data's channelParam holds a sid, it answers
 * errno "1000" with an account id derived from that sid; otherwise errno "1001" and empty data.
 */
package com.example.meuc;

import com.bririrex.sdk.utils.SGUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GameServerStub
{
	private final HttpServer server;

	public GameServerStub(int port, final String signKey) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/Api/userInfo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException
			{
				Map<String, String> form = new HashMap<String, String>();
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				for (String pair : body.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0)
						form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
				byte[] answer = userInfo(form.get("data"), form.get("sign"), signKey).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, answer.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(answer);
				}
			}
		});
		server.start();
	}

	private static String userInfo(String data, String sign, String signKey)
	{
		JSONObject answer = new JSONObject();
		try {
			String sid = null;
			if (data != null && SGUtils.md5(data + signKey).equals(sign))
				sid = new JSONObject(new JSONObject(data).getString("channelParam")).optString("sid", null);
			JSONObject user = new JSONObject();
			if (sid != null)
				user.put("accountId", "uc" + SGUtils.md5(sid).substring(0, 12));
			answer.put("errno", sid != null ? "1000" : "1001");
			answer.put("data", user);
		} catch (JSONException e) {
			return "{\"errno\":\"1002\",\"data\":{}}";
		}
		return answer.toString();
	}

	public void stop()
	{
		server.stop(0);
	}
}
