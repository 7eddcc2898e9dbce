/*
 * Stand-in for the channel SDK's client (a sign-in and billing service, not to be had here): just
 * the calls that the project makes. Events go synchronously to each registered receiver's
 * @Subscribe methods. initSdk: event 1 for a positive game id, else 2. login: event 4 with a new
 * sid. logout: 13 with a login open, else 14. pay answers unpaid: event 7 (order created), then 8
 * (the player left the pay screen). submitRoleData logs what it got. exit: event 15.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk
{
	private static final String TAG = "UCGameSdk";
	private static final String[] ROLE_KEYS = { "roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName" };

	private static UCGameSdk uniqueInstance = null;

	private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();
	private boolean inited = false;
	private String loginSid = null;
	private int orderCount = 0;

	public static UCGameSdk defaultSdk()
	{
		if (uniqueInstance == null)
			uniqueInstance = new UCGameSdk();
		return uniqueInstance;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver)
	{
		if (!receivers.contains(receiver))
			receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver)
	{
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException
	{
		if (activity == null)
			throw new AliLackActivityException();
		Object gameParams = params.get("gameParams");
		if (gameParams instanceof GameParamInfo && ((GameParamInfo) gameParams).getGameId() > 0) {
			inited = true;
			send(1, null);
		} else {
			send(2, "gameParams lacks a positive gameId");
		}
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException
	{
		check(activity);
		loginSid = UUID.randomUUID().toString();
		send(4, loginSid);
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException
	{
		check(activity);
		if (loginSid != null) {
			loginSid = null;
			send(13, null);
		} else {
			send(14, null);
		}
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException
	{
		check(activity);
		OrderInfo order = new OrderInfo("uc-order-" + (++orderCount), params);
		send(7, order);
		send(8, order.toString());
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException
	{
		check(activity);
		for (String key : ROLE_KEYS) {
			if (params.get(key) == null)
				throw new IllegalArgumentException("submitRoleData lacks " + key);
		}
		Log.i(TAG, "submitRoleData " + params);
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException
	{
		check(activity);
		send(15, "exit confirmed");
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException
	{
		if (activity == null)
			throw new AliLackActivityException();
		if (!inited)
			throw new AliNotInitException();
	}

	private void send(int event, Object arg)
	{
		for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event)
					continue;
				try {
					method.setAccessible(true);
					method.invoke(receiver, method.getParameterTypes().length == 0 ? new Object[0] : new Object[] { arg });
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("event " + event, e);
				}
			}
		}
	}
}
