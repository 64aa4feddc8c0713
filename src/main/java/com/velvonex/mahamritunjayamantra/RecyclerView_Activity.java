/*
 * Lists the available recitations as StoryItem rows in a vertical RecyclerView, built from two
 * parallel static arrays. A banner ad and an interstitial are loaded on creation. The options menu
 * opens the store page or a publisher search, shows a share chooser, or finishes the activity on
 * Up.
 */
package com.velvonex.mahamritunjayamantra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.StoryItem;
import app.handlers.RecyclerViewAdListener;
import app.handlers.StoryClickHandler;
import app.handlers.adapters.StoryAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class RecyclerView_Activity extends Activity {

	/**
	 * titles and icons are parallel arrays: index i of each forms one row, so the two must grow
	 * together.
	 */
	public static final String[] titles = { "महामृत्युंजय मंत्र",
			"शंकर जी की आरती" };
	public static final Integer[] icons = { R.drawable.shivapng,
			R.drawable.shivapng };
	public InterstitialAd interstitialAd;
	public ArrayList<StoryItem> items = new ArrayList<StoryItem>();
	public RecyclerView recyclerView;
	public StoryAdapter adapter;
	public RecyclerView.LayoutManager layoutManager;
	public ProgressBar progressBar;

	public final void loadAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		String deviceHash = "YOUR_DEVICE_HASH";
		adRequestBuilder.addTestDevice(deviceHash);

		final AdRequest adRequest = adRequestBuilder.build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recyclerview);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		/** advertisements **/

		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		loadAdRequest();

		interstitialAd.setAdListener(new RecyclerViewAdListener(this));

		/** advertisement code ends.. **/

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		recyclerView.setHasFixedSize(true);
		recyclerView.setHasFixedSize(true);

		layoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		progressBar.setVisibility(View.VISIBLE);
		// The loop is bounded by icons.length, so titles needs at least as many entries or this
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < icons.length; i++) {
			items.add(new StoryItem(titles[i], icons[i]));
		}
		// This adapter, built with the filled list, is the one attached to the view.
		adapter = new StoryAdapter(this,items);
	

		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		progressBar.setVisibility(View.INVISIBLE);
		
		adapter = new StoryAdapter();
		adapter.setListener(new StoryClickHandler(this));

	}

	@Override
	public void onBackPressed() {
		// finish marks the activity to close, and super.onBackPressed then runs the default Back
		// handling as well.
		finish();
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_mainlist, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		finish();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		switch (item.getItemId()) {
		case R.id.rate:
			i = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.velvonex.mahamritunjayamantra"));
			startActivity(i);
			return true;

		case R.id.more:
			i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Developer"));
			startActivity(i);
			return true;
		case R.id.share:
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The subject matches MainActivity's share text with " : AUDIO" appended.
			String shareBody = "\u092e\u0939\u093e"
					+ "\u092e\u0943\u0924\u094d\u092f\u0941\u0902\u091c\u092f\u0020\u092e\u0902\u0924\u094d\u0930"
					+ "\u0020\u091c\u093e\u092a : AUDIO";

			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
			sharingIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"https://play.google.com/store/apps/details?id=com.velvonex.mahamritunjayamantra");
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			return true;
		// Up just finishes, returning to whatever screen started this one.
		case android.R.id.home:
			finish();
			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
