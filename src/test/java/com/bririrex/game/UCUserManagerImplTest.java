/*
 * Tests the channel user manager through GameHost: login against the game server, logout and
 * account change, role data submission and upgrade, role creation and the capability flags.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGVar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCUserManagerImplTest
{
	/**
	 * Expected SDK log line for a role submission. Role id, name and create time come from
	 * roleMap() and role(); level and zone vary per test.
	 */
	private static final String ROLE_LOG = "submitRoleData {roleId=r1, roleName=Hero, roleLevel=%d, roleCTime=12345, zoneId=%s, zoneName=%s}";

	@Test
	public void loginGetsTheAccountIdFromTheGameServer() throws Exception
	{
		GameHost host = GameHost.start();
		host.login();
		assertEquals(1, host.logins.size());
		SGResult result = host.logins.get(0);
		// Exactly one login result is expected, with code 1000 and a JSON message. Its accountId
		// must match both UCWrapper.msid and SGVar.meUser.accountId.
		assertEquals(1000, result.getCode());
		assertNotNull(UCWrapper.msid);
		assertEquals(UCWrapper.msid, new JSONObject(result.getMsg()).getString("accountId"));
		assertEquals(UCWrapper.msid, SGVar.meUser.accountId);
	}

	@Test
	public void loginBeforeInitFails() throws Exception
	{
		GameHost.reset();
		GameHost host = new GameHost();
		// A plain Activity never runs SGGameProxy.init, so the channel is not started. The failure
		// -990000 is expected synchronously, with no waiting.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UCUserManagerImpl.instance().setUserListener(activity, host);
		UCUserManagerImpl.instance().login(activity, null);
		assertEquals(1, host.logins.size());
		assertEquals(-990000, host.logins.get(0).getCode());
	}

	@Test
	public void loginFailsWhenTheGameServerRefusesOrAnswersNoJson() throws Exception
	{
		GameHost host = GameHost.start();
		// The server keeps the key it was built with, while SGVar.signKey now differs. The login
		// is expected to fail with -990000 and leave msid null. The next init restores
		// SGVar.signKey from the config.
		SGVar.signKey = "another-key";
		host.login();
		assertEquals(1, host.logins.size());
		assertEquals(-990000, host.logins.get(0).getCode());
		assertNull(UCWrapper.msid);
		// no such page on the game server: the answer has no JSON body
		Properties config = SGGameProxy.instance().mProperties;
		// Changes the path so the game server answers without JSON; the signKey is still the
		// changed one.
		config.setProperty("userInfoUrl", config.getProperty("userInfoUrl").replace("userInfo", "none"));
		UCUserManagerImpl.instance().login(host.activity, null);
		// host.login() cannot be reused here, because the log it waits for already exists and it
		// would return at once. The test waits for the second result instead.
		GameHost.waitFor(() -> host.logins.size() == 2);
		assertEquals(-990000, host.logins.get(1).getCode());
	}

	@Test
	public void logoutReportsTheSdkEventAndSuccess() throws Exception
	{
		GameHost host = GameHost.start();
		host.login();
		UCUserManagerImpl.instance().logout(host.activity, null);
		// One logout is expected to report success twice: once for the SDK event and once for the
		// call itself.
		assertEquals(Arrays.asList(SGResult.succ, SGResult.succ), host.logouts);
		assertEquals(0, SGResult.succ.getCode());
		// no login open: the SDK answers event 14
		UCUserManagerImpl.instance().logout(host.activity, null);
		// With no login open, the SDK's event 14 is expected to add unknown before the call's own
		// succ.
		assertEquals(Arrays.asList(SGResult.succ, SGResult.succ, SGResult.unknown, SGResult.succ), host.logouts);
	}

	@Test
	public void changeAccountLogsOutAndClearsTheUser() throws Exception
	{
		GameHost host = GameHost.start();
		host.login();
		assertNotNull(SGVar.meUser.sid);
		UCUserManagerImpl.instance().changeAccount(host.activity, null);
		// assertSame checks the shared SGResult.succ instance. The cleared sid and accountId show
		// that SGUser.logout ran.
		assertSame(SGResult.succ, host.logouts.get(host.logouts.size() - 1));
		assertNull(SGVar.meUser.sid);
		assertNull(SGVar.meUser.accountId);
	}

	@Test
	public void submitExtendDataSendsTheRoleOnlyWithARoleMap() throws Exception
	{
		GameHost host = GameHost.start();
		UCUserManagerImpl.instance().submitExtendData(host.activity, role());
		// start() reset SGGameProxy, so there is no role map yet and nothing reaches the SDK.
		assertTrue(GameHost.logs("UCGameSdk").isEmpty());
		SGGameProxy.instance().setRoleMap(roleMap());
		UCUserManagerImpl.instance().submitExtendData(host.activity, role());
		// Level 3 and zone z1 come from the bundle; roleCTime 12345 comes from the role map.
		assertEquals(Arrays.asList(String.format(ROLE_LOG, 3, "z1", "Zone 1")), GameHost.logs("UCGameSdk"));
	}

	@Test
	public void roleUpgradeSendsTheNewLevelAndReportsSuccess() throws Exception
	{
		GameHost host = GameHost.start();
		SGGameProxy.instance().setRoleMap(roleMap());
		UCUserManagerImpl.instance().submitExtendData(host.activity, role());
		SGVar.serverId = "z2";
		SGVar.serverName = "Zone 2";
		UCUserManagerImpl.instance().roleUpgrade(host.activity, new SGRoleParam("Hero", 4, host));
		// The second SDK line carries the new level 4 and the zone now in SGVar (z2), not z1 from
		// the earlier bundle.
		assertEquals(String.format(ROLE_LOG, 4, "z2", "Zone 2"), GameHost.logs("UCGameSdk").get(1));
		assertEquals(Arrays.asList("upgrade 0"), host.calls);
	}

	@Test
	public void roleCreateReportsSuccess()
	{
		GameHost host = new GameHost();
		// A null activity is enough, because success is reported synchronously as create 0.
		UCUserManagerImpl.instance().roleCreate(null, new SGRoleParam("Hero", 1, host));
		assertEquals(Arrays.asList("create 0"), host.calls);
	}

	@Test
	public void capabilities()
	{
		// This channel is expected to offer a user center and account change.
		assertTrue(UCUserManagerImpl.instance().isHasUserCenter());
		assertTrue(UCUserManagerImpl.instance().isSupportChangeAccount());
	}

	private static HashMap<String, String> roleMap()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("roleId", "r1");
		map.put("roleCreateTime", "12345");
		return map;
	}

	private static Bundle role()
	{
		Bundle bundle = new Bundle();
		bundle.putString("zoneId", "z1");
		bundle.putString("zoneName", "Zone 1");
		bundle.putString("roleId", "r1");
		bundle.putString("roleName", "Hero");
		// Passed as the text "3", yet logged as the number 3 matched by %d in ROLE_LOG.
		bundle.putString("roleLevel", "3");
		return bundle;
	}
}
