/*
 * Writes error messages to the Android log under the tag SGLog.
 */
package com.bririrex.game.utils;

import android.util.Log;

public class SGLog
{
	private static final String TAG = "SGLog";

	public static void e(String msg)
	{
		Log.e(TAG, msg);
	}
}
