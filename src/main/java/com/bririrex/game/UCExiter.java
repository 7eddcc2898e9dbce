/*
 * Exits the game through the SDK's exit dialog; UCWrapper's event 15 handler calls finalCallBack
 * once the player confirms.
 */
package com.bririrex.game;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;

import com.bririrex.game.interf.SGExitCallBackInf;

public class UCExiter
{
	private static UCExiter uniqueInstance = null;

	public static SGExitCallBackInf finalCallBack = null;

	public static UCExiter instance()
	{
		if (uniqueInstance == null)
			uniqueInstance = new UCExiter();
		return uniqueInstance;
	}

	public void exit(Activity activity, SGExitCallBackInf callBack)
	{
		finalCallBack = callBack;
		try {
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}
}
