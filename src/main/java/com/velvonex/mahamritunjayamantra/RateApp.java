/*
 * Works as a start screen: its three buttons and two images each get a listener from app.handlers,
 * and it shows a banner ad and loads an interstitial. Back finishes the activity only when the
 * "MyPref" preferences store "DataSaved" under prefKey. When the key is absent, Back opens a
 * rating dialog whose OK and Remind Me Later buttons go to RateOkListener and ExitDialogListener.
 */
package com.velvonex.mahamritunjayamantra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import app.handlers.EmptyRunnable;
import app.handlers.DiwaliClickListener;
import app.handlers.ExitDialogListener;
import app.handlers.OpenRecyclerClickListener;
import app.handlers.RangoliClickListener;
import app.handlers.RateAppAdListener;
import app.handlers.RateButtonListener;
import app.handlers.RateOkListener;
import app.handlers.ShareButtonListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RateApp extends Activity {

	public Button startButton, shareButton, rateButton;
	public ImageView rangoliImage, diwaliImage;
	public SharedPreferences prefs;
	public String prefKey = "", prefValue;
	public SharedPreferences.Editor prefsEditor;
	public InterstitialAd interstitialAd;


	/**
	 * The dialog is cancelable, so Back or an outside touch dismisses it without invoking either
	 * button listener.
	 */
	public void showRateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(RateApp.this);
		builder.setTitle("कृपया रेटिंग दें");
		builder.setMessage("If you liked the app, Please take a moment to rate it.\nThanks for your support.");
		builder.setCancelable(true)
		.setPositiveButton("OK", new RateOkListener(this))
		.setNegativeButton("Remind Me Later", new ExitDialogListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	

	@Override
	public void onBackPressed() {

		// If the key exists with any value other than "DataSaved", Back does nothing. prefs is
		// assigned only in onCreate.
		if (prefs != null && prefs.contains(prefKey)) {
			prefValue = prefs.getString(prefKey, null);
		
			if (prefValue.equals("DataSaved")) {
				finish();
			}
		} else {
			showRateDialog();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rateapp);

		// The editor is kept in a field for the listeners to write through.
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Log.d("ADDVERTISEMENT","***********::::::::::::::::::::::::::::::::::::::::::::::"+adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		// interstitialAd must be constructed and given its unit id before this request is sent.
		loadAdRequest();

		interstitialAd.setAdListener(new RateAppAdListener(this));

		Handler handlers = new Handler();
		// Runs EmptyRunnable once, after 3000 ms, on the main thread's looper.
		handlers.postDelayed(new EmptyRunnable(this), 3000);

		startButton = (Button) findViewById(R.id.startbutton);
		startButton.setOnClickListener(new OpenRecyclerClickListener(this));
		shareButton = (Button) findViewById(R.id.sharebutton);
		shareButton.setOnClickListener(new ShareButtonListener(this));

		rateButton = (Button) findViewById(R.id.ratebutton);
		rateButton.setOnClickListener(new RateButtonListener(this));
		rangoliImage = (ImageView) findViewById(R.id.rangoli);
		rangoliImage.setOnClickListener(new RangoliClickListener(this));
		diwaliImage = (ImageView) findViewById(R.id.diwali);
		diwaliImage.setOnClickListener(new DiwaliClickListener(this));
	}

	public final void loadAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		String deviceHash = "YOUR_DEVICE_HASH";
		adRequestBuilder.addTestDevice(deviceHash);
		final AdRequest adRequest = adRequestBuilder.build();

		interstitialAd.loadAd(adRequest);
	}

}
