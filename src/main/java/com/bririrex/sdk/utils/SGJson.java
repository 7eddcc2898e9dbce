package com.bririrex.sdk.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SGJson
{
	/**
	 * The bundle's entries as the text of one JSON object; a null value is written as null.
	 */
	public static String jsonString(Bundle bundle)
	{
		JSONObject json = new JSONObject();
		try {
			for (String key : bundle.keySet()) {
				json.put(key, JSONObject.wrap(bundle.get(key)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
