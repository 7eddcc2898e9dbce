/*
 * Implements user management for this channel on top of UCGameSdk. login is forwarded to
 * UCWrapper, while logout and changeAccount call the SDK logout themselves and report results to
 * the static userListener. UCWrapper's SDK event handlers use that same listener for their login
 * and logout results. Role data reaches the SDK through submitExtendData and roleUpgrade, both
 * posted to the UI thread and both skipped when SGGameProxy returns no role map. submitExtendData
 * stores the role creation time in roleTime, and roleUpgrade later sends it, so upgrades carry 1
 * until extend data has been submitted once.
 */
package com.bririrex.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;

import java.util.HashMap;

public class UCUserManagerImpl implements SGUserManagerInf
{
	private static UCUserManagerImpl uniqueInstance = null;

	public static UCUserManagerImpl instance()
	{
		if (uniqueInstance == null)
			uniqueInstance = new UCUserManagerImpl();

		return uniqueInstance;
	}

	/**
	 * Static so that UCWrapper's receiver can reach it; setUserListener must run before any login
	 * or logout so those results have a target.
	 */
	public static SGUserListenerInf			userListener	= null;
	private SharedPreferences.Editor		editor;
	private SharedPreferences				shPreferences;
	private SharedPreferences				sharedPreferences;
	private long									creatRoleTime	= 0;
	private String									creatRoleTime1	= null;
	/**
	 * Shared by both role-report paths; holds whatever roleCreateTime the role map last gave,
	 * starting at 1.
	 */
	private static long roleTime=1;

	/**
	 * The constructor overwrites the singleton, so instance() returns the most recently
	 * constructed object.
	 */
	public UCUserManagerImpl()
	{
		uniqueInstance = this;
	}

	@Override
	public void login(Activity activity, Bundle bundle)
	{
		UCWrapper.instance().login(activity, bundle);
	}

	@Override
	public void logout(Activity activity, Bundle bundle){
		Log.e("注销","开始注销");
		try {
			// If the SDK throws, the listener gets an unknown logout result instead of success.
			UCGameSdk.defaultSdk().logout(activity,null);
			userListener.onLogout(SGResult.succ);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
			userListener.onLogout(SGResult.unknown);
		} catch (AliNotInitException e) {
			e.printStackTrace();
			userListener.onLogout(SGResult.unknown);
		}
	}

	@Override
	public void setUserListener(Activity activity, SGUserListenerInf listener)
	{
		userListener = listener;
	}

	@Override
	public void reportOptData(Activity activity, SGRoleParam param)
	{

	}

	@Override
	public void userCenter(Activity activity)
	{

	}

	@Override
	public boolean isHasUserCenter()
	{
		// Both capability flags are fixed at true for this channel.
		return true;
	}

	@Override
	public boolean isSupportChangeAccount()
	{
		return true;
	}

	@Override
	public void changeAccount(Activity activity, Bundle bundle){
		try {
			UCGameSdk.defaultSdk().logout(activity,null);
			userListener.onLogout(SGResult.succ);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
			userListener.onLogout(SGResult.unknown);
		} catch (AliNotInitException e) {
			e.printStackTrace();
			userListener.onLogout(SGResult.unknown);
		}

		// Runs whether or not the SDK logout above threw, so the local user is always cleared.
		SGVar.meUser.logout();
	}

	@Override
	public void submitExtendData(final Activity activity,final Bundle bundle){
		 final HashMap<String, String> map = SGGameProxy.instance().getRoleMap();
		 if(map==null){
			 return;
		 }
		// Posted to the UI thread, so this method returns before any role data is sent.
		activity.runOnUiThread(new Runnable() {
			
			@SuppressLint("NewApi")
			@Override
			public void run() {
				String	zoneId = bundle.getString("zoneId");
				String	zoneName = bundle.getString("zoneName");
				String	roleId = bundle.getString("roleId");
				String	roleName = bundle.getString("roleName");
				String	roleLevel = bundle.getString("roleLevel");
				String roleCreateTime = map.get("roleCreateTime");
				SGLog.e("===="+"roleCreateTime"+"==:"+roleCreateTime);
				// roleCreateTime must be a plain decimal number such as "12345"; a missing or
				// non-numeric value throws NumberFormatException here.
				long time =Long.parseLong(roleCreateTime);
				// remembered for later role level reports
				roleTime=time;
				SGLog.e("==="+"time"+"==:"+time);
				Log.e("roleUpgrade MAP ", " zoneId:" + zoneId
				        + ": zoneName:" + zoneName + ": roleId:" + roleId
				        + " roleName:" + roleName + " roleLevel:" + roleLevel);
				SGLog.e("==="+"zoneId"+"==:"+zoneId);
				SGLog.e("==="+"zoneName"+"==:"+zoneName);
				SGLog.e("==="+"roleId"+"==:"+roleId);
				SGLog.e("==="+"roleName"+"==:"+roleName);
				SGLog.e("==="+"roleLevel"+"==:"+roleLevel);
				SDKParams params = new SDKParams();
				params.put("roleId", roleId);
				params.put("roleName", roleName);
				// roleLevel is parsed with Long.valueOf, so it must be numeric as well.
				params.put("roleLevel",Long.valueOf(roleLevel));
				params.put("roleCTime", time);
				params.put("zoneId", zoneId);
				params.put("zoneName", zoneName);
				// SDK failures are only logged, and the caller is told nothing.
				try {
					UCGameSdk.defaultSdk().submitRoleData(activity,params);
				} catch (IllegalArgumentException e) {
					SGLog.e("====参数异常");
				} catch (AliNotInitException e) {
					e.printStackTrace();
					SGLog.e("====未初始化");
				} catch (AliLackActivityException e) {
					SGLog.e("====activity为空");
					e.printStackTrace();
					
				}
			}
		});
	}

	private long getRoleCreateTime()
	{
		// Converts milliseconds to whole seconds, so 1500000123456 ms gives 1500000123.
		return System.currentTimeMillis() / 1000L;
	}

	@Override
	public void roleUpgrade(final Activity activity, final SGRoleParam param)
	{
		final HashMap<String,String> map = SGGameProxy.instance().getRoleMap();
		if(map==null){
			return;
		}
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				SDKParams params = new SDKParams();
				// roleId comes from the role map, while the name and level come from param and the
				// zone from SGVar.
				params.put("roleId", map.get("roleId"));
				params.put("roleName", param.getRoleName());
				params.put("roleLevel",Long.valueOf(param.getLevel()));
				// Holds 1 unless submitExtendData has already stored a parsed creation time.
				params.put("roleCTime", roleTime);
				params.put("zoneId", SGVar.serverId);
				params.put("zoneName", SGVar.serverName);
				SGLog.e("==="+"STRING_ROLE_ID"+"==:"+map.get("roleId"));
				SGLog.e("==="+"STRING_ROLE_NAME"+"==:"+param.getRoleName());
				SGLog.e("==="+"LONG_ROLE_LEVEL"+"==:"+Long.valueOf(param.getLevel()));
				SGLog.e("==="+"LONG_ROLE_CTIME"+"==:"+roleTime);
				SGLog.e("==="+"STRING_ZONE_ID"+"==:"+SGVar.serverId);
				SGLog.e("==="+"STRING_ZONE_NAME"+"==:"+SGVar.serverName);
				
				try {
					UCGameSdk.defaultSdk().submitRoleData(activity, params);
				} catch (AliNotInitException e) {
					e.printStackTrace();
				} catch (AliLackActivityException e) {
					e.printStackTrace();
				}
				
			}
		});
		// Success is reported straight after posting, before submitRoleData runs and whatever its
		// outcome.
		param.getCallBack().onUpgrade(SGResult.succ);
		
	}

	@Override
	public void roleCreate(Activity activity, final SGRoleParam param)
	{
		// Reports success without calling the SDK.
		param.getCallBack().onCreate(SGResult.succ);
	}

	@Override
	public void showFloatMenu(Activity activity)
	{
	}

	@Override
	public void hideFloatMenu(Activity activity) {
	}



}
