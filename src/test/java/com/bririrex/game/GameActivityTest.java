/*
 * Robolectric tests of the example game's start, its splash screen, the exit button and the
 * onDestroy teardown. They read results from ShadowLog's captured log and from GameHost's records.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meuc.GameActivity;
import com.example.meuc.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	@Test
	public void startInitsTheChannelAndOpensTheSplash() throws Exception
	{
		// Clears the singletons, so this launch builds fresh ones and init logs exactly once.
		GameHost.reset();
		GameActivity activity = Robolectric.buildActivity(GameActivity.class,
				new Intent(Intent.ACTION_MAIN).putExtra("data", "pull-1")).setup().get();
		assertEquals(Arrays.asList("init 0"), GameHost.logs("GameActivity"));
		assertEquals("pull-1", UCActivityStubImpl.info);
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// With gameId set to 0, a second channel start is expected to report init -1 through the
		// same GameActivity callback.
		SGGameProxy.instance().mProperties.setProperty("gameId", "0");
		UCActivityStubImpl.onCreate(activity);
		assertEquals(Arrays.asList("init 0", "init -1"), GameHost.logs("GameActivity"));
	}

	@Test
	public void splashShowsItsImageThenFinishes()
	{
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash_lhh_portrait, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertFalse(splash.isFinishing());
		// The splash finishes only after the main looper has advanced by SHOW_MILLIS.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SHOW_MILLIS));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void exitButtonFinishesTheGameWhenTheSdkConfirms() throws Exception
	{
		GameHost host = GameHost.start();
		host.activity.findViewById(R.id.btnExit).performClick();
		// The finish is expected during the click itself, with no idling, so the SDK's exit
		// confirmation arrives synchronously here.
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void afterOnDestroyNoEventIsDeliveredUntilTheGameStartsAgain() throws Exception
	{
		GameHost host = GameHost.start();
		// After destroy, a login is expected to produce neither a log under data nor a login
		// result, even after idling.
		host.controller.pause().stop().destroy();
		UCUserManagerImpl.instance().login(host.activity, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GameHost.logs("data").isEmpty());
		assertTrue(host.logins.isEmpty());
		Robolectric.buildActivity(GameActivity.class).setup();
		// One init 0 comes from start() and one from this relaunch, showing the channel can start
		// again.
		assertEquals(Arrays.asList("init 0", "init 0"), GameHost.logs("GameActivity"));
	}
}
