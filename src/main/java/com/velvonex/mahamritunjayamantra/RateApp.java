package com.velvonex.mahamritunjayamantra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import b.b.b.a.a.d_2;
import b.b.b.a.a.h_2;

import app.handlers.EmptyRunnable;
import app.handlers.DiwaliClickListener;
import app.handlers.ExitDialogListener;
import app.handlers.OpenRecyclerClickListener;
import app.handlers.RangoliClickListener;
import app.handlers.RateAppTask;
import app.handlers.RateButtonListener;
import app.handlers.RateOkListener;
import app.handlers.ShareButtonListener;

import com.google.android.gms.ads.AdView;

/**
 * Start screen. Back keeps offering the rate dialog until the preference under prefKey holds
 * "DataSaved".
 */
public class RateApp extends Activity {

	public Button startButton, shareButton, rateButton;
	public ImageView rangoliImage, diwaliImage;
	public SharedPreferences prefs;
	public String prefKey = "", prefValue;
	public SharedPreferences.Editor prefsEditor;
	public h_2 interstitialAd;


	/**
	 * The dialog can be cancelled. OK goes to RateOkListener and "Remind Me Later" goes to
	 * ExitDialogListener.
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

		// With a stored value, back finishes only when that value is "DataSaved"; any other value
		// makes back do nothing. With no stored value the rate dialog is shown instead.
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

		// Mode 0 is MODE_PRIVATE. The editor is kept in a field for the listeners to write
		// through.
		prefs = getApplicationContext().getSharedPreferences("MyPref", 0);
		prefsEditor = prefs.edit();

		AdView adView = (AdView) findViewById(R.id.adView1);
		d_2 adRequest = new d_2.a_2().a();
		adView.a(adRequest);
		Log.d("ADDVERTISEMENT","***********::::::::::::::::::::::::::::::::::::::::::::::"+adRequest);

		interstitialAd = new h_2(this);
		interstitialAd.a(getString(R.string.interstitial_full_screen));

		// Must follow the interstitialAd construction, because loadAdRequest reads its field.
		loadAdRequest();

		interstitialAd.a(new RateAppTask(this));

		Handler handlers = new Handler();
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
		d_2.a_2 adRequestBuilder = new d_2.a_2();
		String deviceHash = "YOUR_DEVICE_HASH";
		adRequestBuilder.a.a(deviceHash);
		final d_2 adRequest = adRequestBuilder.a();

		interstitialAd.a_5.a(adRequest.a);
	}

}
