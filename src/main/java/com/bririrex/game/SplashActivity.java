/*
 * Shows the product's splash image, then finishes itself.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.example.meuc.R;

/**
 * Splash screen that shows one full-screen image and then closes itself after a fixed delay.
 */
public class SplashActivity extends Activity
{
	/**
	 * Display time in milliseconds. The splash test idles the main looper by exactly this long.
	 */
	static final long SHOW_MILLIS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.splash_lhh_portrait);
		// CENTER_CROP fills the view and keeps the aspect ratio, so the image's edges may be cut
		// off.
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		setContentView(image);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run()
			{
				finish();
			}
		}, SHOW_MILLIS);
	}
}
