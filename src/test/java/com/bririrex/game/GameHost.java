/*
 * Test helper: starts the example game as its users do, with the game server stand-in, and
 * records what the channel reports to the game.
 */
package com.bririrex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGRoleCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGResult;
import com.example.meuc.GameActivity;
import com.example.meuc.GameServerStub;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Serves as the game's user listener, pay callback and role callback at once, so a test can pass
 * one object and then inspect logins, logouts and calls.
 */
class GameHost implements SGUserListenerInf, SGPayCallBackInf, SGRoleCallBackInf
{
	/**
	 * Static: built on the first start() that finds it null, then reused by later starts.
	 */
	private static GameServerStub server;

	final List<SGResult> logins = new ArrayList<SGResult>();
	final List<SGResult> logouts = new ArrayList<SGResult>();
	final List<String> calls = new ArrayList<String>();
	ActivityController<GameActivity> controller;
	GameActivity activity;

	/** Forgets the singletons that an earlier test in this JVM left behind. */
	static void reset() throws Exception
	{
		// Each class must declare a static field named uniqueInstance, or getDeclaredField throws.
		// Clearing SGGameProxy's instance also drops its loaded properties and role map.
		for (Class<?> c : new Class<?>[] { UCWrapper.class, UCGameSdk.class, SGGameProxy.class }) {
			Field f = c.getDeclaredField("uniqueInstance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// Cleared so an account id from an earlier test cannot carry over.
		UCWrapper.msid = null;
	}

	static GameHost start() throws Exception
	{
		reset();
		GameHost host = new GameHost();
		// setup() runs GameActivity.onCreate, so init has loaded the config before the properties
		// are read below.
		host.controller = Robolectric.buildActivity(GameActivity.class).setup();
		host.activity = host.controller.get();
		if (server == null) {
			Properties p = SGGameProxy.instance().mProperties;
			// The port comes from userInfoUrl (getPort gives -1 if the url names none). The key is
			// taken from the config properties, not from SGVar.
			server = new GameServerStub(URI.create(p.getProperty("userInfoUrl")).getPort(), p.getProperty("signKey"));
		}
		// Set after setup(), later than the listener GameActivity.onCreate installs.
		UCUserManagerImpl.instance().setUserListener(host.activity, host);
		return host;
	}

	/** Logs in and waits until the game server's answer has been handled. */
	void login()
	{
		UCUserManagerImpl.instance().login(activity, null);
		// Waits for the log tag that the login path writes. On timeout it returns without failing,
		// and the caller's assertions decide.
		waitFor(() -> !ShadowLog.getLogsForTag("请求").isEmpty());
	}

	static void waitFor(BooleanSupplier done)
	{
		// Up to 500 rounds, each running the queued main-thread tasks (such as SGHttpClient's
		// delivery) and then sleeping 10 ms, about 5 seconds of sleep in all.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Override
	public void onLogin(SGResult result)
	{
		logins.add(result);
	}

	@Override
	public void onLogout(SGResult result)
	{
		logouts.add(result);
	}

	@Override
	public void onPay(SGResult result)
	{
		calls.add("pay " + result.getCode());
	}

	@Override
	public void onCreate(SGResult result)
	{
		calls.add("create " + result.getCode());
	}

	@Override
	public void onUpgrade(SGResult result)
	{
		calls.add("upgrade " + result.getCode());
	}
}
