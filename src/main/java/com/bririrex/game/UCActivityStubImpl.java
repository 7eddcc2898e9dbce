/*
 * The game activity's hooks for this channel: onCreate keeps the launching intent's pull-up info
 * and starts UCWrapper; onDestroy shuts it down.
 */
package com.bririrex.game;

import android.app.Activity;

public class UCActivityStubImpl
{
	public static String info;

	public static void onCreate(Activity activity)
	{
		info = UCWrapper.instance().getPullupInfo(activity.getIntent());
		UCWrapper.instance().init(activity);
	}

	public static void onDestroy(Activity activity)
	{
		UCWrapper.instance().onDestroy(activity);
	}
}
