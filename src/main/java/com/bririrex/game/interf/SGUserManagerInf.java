package com.bririrex.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGRoleParam;

public interface SGUserManagerInf
{
	void login(Activity paramActivity, Bundle paramBundle);

	void logout(Activity paramActivity, Bundle paramBundle);

	void setUserListener(Activity paramActivity, SGUserListenerInf paramSGUserListenerInf);

	void reportOptData(Activity paramActivity, SGRoleParam paramSGRoleParam);

	void userCenter(Activity paramActivity);

	boolean isHasUserCenter();

	boolean isSupportChangeAccount();

	void changeAccount(Activity paramActivity, Bundle paramBundle);

	void submitExtendData(Activity paramActivity, Bundle paramBundle);

	void roleUpgrade(Activity paramActivity, SGRoleParam param);

	void roleCreate(Activity paramActivity, SGRoleParam param);

	void showFloatMenu(Activity paramActivity);

	void hideFloatMenu(Activity paramActivity);
}
