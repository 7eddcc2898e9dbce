/*
 * Tests the charger: the channel pay parameters it builds, a fixed payment after login, a fixed
 * payment without a usable sign, and an unfixed payment.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCChargerTest
{
	@Test
	public void channelPayParamsCarryTheOrderInWholeYuan() throws Exception
	{
		// Set directly, with no login, because only the parameter building is under test.
		UCWrapper.msid = "acc1";
		JSONObject json = new JSONObject(UCCharger.instance().getChannelPayParams(
				new SGPayParam("o1", "https://notify", new SGMoney(6.5), null, null)));
		assertEquals("acc1", json.getString("sid"));
		assertEquals("o1", json.getString("callbackInfo"));
		assertEquals("https://notify", json.getString("notifyUrl"));
		// 6.5 yuan is expected as amount 6; cpOrderId and callbackInfo both carry the order id.
		assertEquals("6", json.getString("amount"));
		assertEquals("o1", json.getString("cpOrderId"));
		assertEquals("MD5", json.getString("signType"));
	}

	@Test
	public void payFixedSendsTheSignedOrderWithTheLoginsAccount() throws Exception
	{
		GameHost host = GameHost.start();
		host.login();
		UCCharger.instance().payFixed(host.activity,
				new SGPayParam("o2", "https://notify", new SGMoney(6.5), host, "{\"sign\":\"s1\"}"));
		// The order sent to the SDK is expected to carry the login's account id and the sign s1
		// taken from otherInfo. The SDK assigns the order id uc-order-1.
		assertEquals(Arrays.asList("OrderInfo{orderId=uc-order-1, {callbackInfo=o2, notifyUrl=https://notify, amount=6, "
				+ "cpOrderId=o2, accountId=" + UCWrapper.msid + ", signType=MD5, sign=s1}}"), GameHost.logs("===pay===Succ:"));
		// unpaid: the SDK reports only that the player left the pay screen
		assertEquals(1, GameHost.logs("===pay===fa:").size());
		// Neither the SDK's success nor its failure report reaches the game's pay callback here.
		assertTrue(host.calls.isEmpty());
	}

	@Test
	public void payFixedWithoutASignReportsUnknownWithoutAnSdkCall() throws Exception
	{
		GameHost host = GameHost.start();
		UCCharger.instance().payFixed(host.activity,
				new SGPayParam("o3", "https://notify", new SGMoney(6), host, "not json"));
		assertTrue(GameHost.logs("===pay===Succ:").isEmpty());
		assertEquals(Arrays.asList("pay -1"), host.calls);
		// Nothing beyond the first init reaches GameActivity's log, so the failed payment triggers
		// no new init.
		assertEquals(Arrays.asList("init 0"), GameHost.logs("GameActivity"));
	}

	@Test
	public void payUnFixedReportsUnknown()
	{
		GameHost host = new GameHost();
		// A null context is enough, because the result -1 is reported synchronously.
		UCCharger.instance().payUnFixed(null, new SGPayParam("o4", "https://notify", new SGMoney(6), host, null));
		assertEquals(Arrays.asList("pay -1"), host.calls);
	}
}
