/*
 * Builds this channel's payment data and routes charge requests. getChannelPayParams packs the
 * order into a JSON string together with the sid that UCWrapper stores after login. payFixed hands
 * the order to UCWrapper for the SDK payment screen. payUnFixed only reports an unknown result and
 * charges nothing.
 */
package com.bririrex.game;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.utils.SGJson;

public class UCCharger extends SGChargerCommon
{
	private static UCCharger uniqueInstance = null;

	private boolean mPaySuccess = false;

	public static UCCharger instance()
	{
		if (uniqueInstance == null)
			uniqueInstance = new UCCharger();
		return uniqueInstance;
	}
	

	@Override
	public String getChannelPayParams(SGPayParam param)
	{
		Bundle bundle = new Bundle();
		// UCWrapper.msid stays null until a server login has succeeded, so before that this entry
		// is null.
		bundle.putString("sid",UCWrapper.msid);
		bundle.putString("callbackInfo",param.getOrderId());
		bundle.putString("notifyUrl", param.getCallbackUrl());
		// intValue() drops the fraction, so an order of 6.5 yuan is sent as "6".
		bundle.putString("amount", String.valueOf(param.getMoney().valueOfRMBYuan().intValue()));
		// The same order id fills both callbackInfo and cpOrderId.
		bundle.putString("cpOrderId", param.getOrderId());
		bundle.putString("signType", "MD5");
		Log.e("jsonObject", bundle.toString());
		return SGJson.jsonString(bundle);
	}

	@Override
	public void payUnFixed(Context context, SGPayParam param)
	{
		mPaySuccess = false;
		SGPayCallBackInf callback = param.getPayCallback();
		if (callback != null)
			callback.onPay(SGResult.unknown);

	}

	@Override
	public void payFixed(Context context, SGPayParam param)
	{
		mPaySuccess = false;
		UCWrapper.instance().payFixed(context, param);
	}

}
