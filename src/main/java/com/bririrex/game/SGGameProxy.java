/*
 * The game's entry to the channel. init loads the config properties from the app's assets, fills
 * SGVar from them, keeps the game's init callback and starts the channel through
 * UCActivityStubImpl. The channel classes report init results through initCallBack, read the
 * role map that the game hands in, and record a finished login with getLoginSuccString.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.interf.SGInitCallBackInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.utils.SGJson;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class SGGameProxy
{
	public static final String CONFIG_FILE = "config.properties";

	private static SGGameProxy uniqueInstance = null;

	public Properties mProperties = new Properties();

	private SGInitCallBackInf initCallBack;

	private HashMap<String, String> roleMap;

	public static SGGameProxy instance()
	{
		if (uniqueInstance == null)
			uniqueInstance = new SGGameProxy();
		return uniqueInstance;
	}

	public void init(Activity activity, SGInitCallBackInf callBack)
	{
		try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
			mProperties.load(in);
		} catch (IOException e) {
			SGLog.e("====config===" + CONFIG_FILE + " not loaded: " + e);
		}
		SGVar.channel = mProperties.getProperty("channel");
		SGVar.productId = mProperties.getProperty("productId");
		SGVar.signKey = mProperties.getProperty("signKey");
		SGVar.enableDebug = Boolean.parseBoolean(mProperties.getProperty("debug"));
		SGVar.orientation = Integer.parseInt(mProperties.getProperty("orientation", "0"));
		initCallBack = callBack;
		UCActivityStubImpl.onCreate(activity);
	}

	public void initCallBack(SGResult result)
	{
		initCallBack.onInit(result);
	}

	/**
	 * The role map (keys roleId, roleCreateTime) that the game handed in, or null.
	 */
	public HashMap<String, String> getRoleMap()
	{
		return roleMap;
	}

	public void setRoleMap(HashMap<String, String> map)
	{
		roleMap = map;
	}

	/**
	 * Records the login (sid, accountId) in SGVar.meUser and returns the bundle as JSON text.
	 */
	public String getLoginSuccString(Bundle bundle)
	{
		SGVar.meUser.sid = bundle.getString("sid");
		SGVar.meUser.accountId = bundle.getString("accountId");
		return SGJson.jsonString(bundle);
	}
}
