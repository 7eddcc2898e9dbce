/*
 * Starts the example game under Robolectric, the Android host here, with the game server stand-in,
 * presses the buttons named in -Dpress (say btnLogin,btnRole) in order, lets each finish, and
 * prints the program's log. Run: mvn -B test -Dtest=GameLauncher -Dpress=btnLogin,btnRole
 */
package com.example.meuc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bririrex.game.SGGameProxy;

import java.net.URI;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		Properties config = SGGameProxy.instance().mProperties;
		GameServerStub server = new GameServerStub(URI.create(config.getProperty("userInfoUrl")).getPort(), config.getProperty("signKey"));
		for (String button : System.getProperty("press", "").split(",")) {
			if (button.isEmpty())
				continue;
			System.out.println("--- press " + button);
			controller.get().findViewById(R.id.class.getField(button).getInt(null)).performClick();
			for (int i = 0; i < 50; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		}
		if (!controller.get().isFinishing())
			controller.pause().stop().destroy();
		server.stop();
	}
}
