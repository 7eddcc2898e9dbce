/*
 * One order that the game hands to a charger: its id, the server's notify url, the amount, the
 * callback for the result and the channel's extra data (for this channel a JSON object with "sign").
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGPayCallBackInf;

public class SGPayParam
{
	private final String orderId;
	private final String callbackUrl;
	private final SGMoney money;
	private final SGPayCallBackInf payCallback;
	private final String otherInfo;

	public SGPayParam(String orderId, String callbackUrl, SGMoney money, SGPayCallBackInf payCallback, String otherInfo)
	{
		this.orderId = orderId;
		this.callbackUrl = callbackUrl;
		this.money = money;
		this.payCallback = payCallback;
		this.otherInfo = otherInfo;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public String getCallbackUrl()
	{
		return callbackUrl;
	}

	public SGMoney getMoney()
	{
		return money;
	}

	public SGPayCallBackInf getPayCallback()
	{
		return payCallback;
	}

	public String getOtherInfo()
	{
		return otherInfo;
	}
}
