/*
 * The example game: it starts the channel through SGGameProxy and, from its buttons, logs in,
 * submits its role, pays a fixed order, logs out and exits. Each result is logged.
 */
package com.example.meuc;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bririrex.game.SGGameProxy;
import com.bririrex.game.UCActivityStubImpl;
import com.bririrex.game.UCCharger;
import com.bririrex.game.UCExiter;
import com.bririrex.game.UCUserManagerImpl;
import com.bririrex.game.interf.SGExitCallBackInf;
import com.bririrex.game.interf.SGInitCallBackInf;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.sdk.utils.SGUtils;

import java.util.HashMap;

/**
 * The example game's activity. It serves as the click listener for the five buttons wired in
 * onCreate.
 */
public class GameActivity extends Activity implements View.OnClickListener
{
	private static final String TAG = "GameActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		// The game's login and logout listener; it only logs. In the tests, GameHost installs its
		// own listener after setup.
		UCUserManagerImpl.instance().setUserListener(this, new SGUserListenerInf() {
			@Override
			public void onLogin(SGResult result)
			{
				Log.i(TAG, "login " + result.getCode() + " " + result.getMsg());
			}

			@Override
			public void onLogout(SGResult result)
			{
				Log.i(TAG, "logout " + result.getCode());
			}
		});
		// Loads config.properties, fills SGVar and starts the channel. The tests expect this
		// callback to log init 0 on success.
		SGGameProxy.instance().init(this, new SGInitCallBackInf() {
			@Override
			public void onInit(SGResult result)
			{
				Log.i(TAG, "init " + result.getCode());
			}
		});
		findViewById(R.id.btnLogin).setOnClickListener(this);
		findViewById(R.id.btnRole).setOnClickListener(this);
		findViewById(R.id.btnEnterPay).setOnClickListener(this);
		findViewById(R.id.btnLogout).setOnClickListener(this);
		findViewById(R.id.btnExit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.btnLogin:
			UCUserManagerImpl.instance().login(this, null);
			break;
		case R.id.btnRole:
			// The zone goes into SGVar as well as into the bundle. The tests show a later
			// roleUpgrade taking the zone from SGVar.
			SGVar.serverId = "1";
			SGVar.serverName = "Server 1";
			// The role map has to be set before submitExtendData, which per the tests sends
			// nothing without it. The create time is in seconds: 12345678 ms gives 12345.
			HashMap<String, String> roleMap = new HashMap<String, String>();
			roleMap.put("roleId", "10001");
			roleMap.put("roleCreateTime", String.valueOf(System.currentTimeMillis() / 1000L));
			SGGameProxy.instance().setRoleMap(roleMap);
			Bundle role = new Bundle();
			role.putString("zoneId", SGVar.serverId);
			role.putString("zoneName", SGVar.serverName);
			role.putString("roleId", "10001");
			role.putString("roleName", "Hero");
			role.putString("roleLevel", "1");
			UCUserManagerImpl.instance().submitExtendData(this, role);
			break;
		case R.id.btnEnterPay:
			// The id comes from the current time in milliseconds, for example order12345.
			String orderId = "order" + System.currentTimeMillis();
			// the game server signs the order; here the example signs it itself
			String otherInfo = "{\"sign\":\"" + SGUtils.md5(orderId + SGVar.signKey) + "\"}";
			// Pays 6 yuan for the signed order. The charger reads sign from otherInfo; per the
			// tests, text that is not such JSON ends in pay -1 with no SDK call.
			UCCharger.instance().payFixed(this, new SGPayParam(orderId, "https://game-server.example/Api/payNotify",
					new SGMoney(6), new SGPayCallBackInf() {
						@Override
						public void onPay(SGResult result)
						{
							Log.i(TAG, "pay " + result.getCode());
						}
					}, otherInfo));
			break;
		case R.id.btnLogout:
			UCUserManagerImpl.instance().logout(this, null);
			break;
		case R.id.btnExit:
			// finish runs only from the exit callback, so the activity stays open until the SDK
			// reports the player's confirmation.
			UCExiter.instance().exit(this, new SGExitCallBackInf() {
				@Override
				public void onExit()
				{
					finish();
				}
			});
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Shuts down the channel wrapper. The tests expect no login events after this until a new
		// GameActivity starts the channel again.
		UCActivityStubImpl.onDestroy(this);
	}
}
