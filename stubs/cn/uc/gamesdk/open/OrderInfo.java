/*
 * Stand-in for the channel SDK: the order that pay created, as event 7 carries it.
 */
package cn.uc.gamesdk.open;

import cn.uc.gamesdk.param.SDKParams;

public class OrderInfo
{
	private final String orderId;
	private final SDKParams params;

	public OrderInfo(String orderId, SDKParams params)
	{
		this.orderId = orderId;
		this.params = params;
	}

	@Override
	public String toString()
	{
		return "OrderInfo{orderId=" + orderId + ", " + params + "}";
	}
}
