/*
 * Shows the splash layout and does nothing more until the delayed post fires.
 */
package com.velvonex.mahamritunjayamantra;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.handlers.SplashRedirect;

/**
 * Launcher screen: after splashMillis SplashRedirect opens RateApp and finishes it.
 */
public class Splash extends Activity {

	/**
	 * In milliseconds; the tests idle the main looper for exactly this field, so changing it needs
	 * no test edit.
	 */
	public int splashMillis = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashRedirect(this), splashMillis);
	}
}
