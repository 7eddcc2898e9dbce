/*
 * Contract of a channel's user manager: login, logout and account change, role reporting (extend
 * data, create, upgrade), the user center and float menu, and the listener for login and logout
 * results.
 */
package com.bririrex.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGRoleParam;

public interface SGUserManagerInf
{
	void login(Activity activity, Bundle bundle);

	void logout(Activity activity, Bundle bundle);

	void setUserListener(Activity activity, SGUserListenerInf listener);

	void reportOptData(Activity activity, SGRoleParam param);

	void userCenter(Activity activity);

	/**
	 * Capability flags the game can query before offering the user center or an account change.
	 */
	boolean isHasUserCenter();

	boolean isSupportChangeAccount();

	void changeAccount(Activity activity, Bundle bundle);

	void submitExtendData(Activity activity, Bundle bundle);

	void roleUpgrade(Activity activity, SGRoleParam param);

	void roleCreate(Activity activity, SGRoleParam param);

	void showFloatMenu(Activity activity);

	void hideFloatMenu(Activity activity);
}
