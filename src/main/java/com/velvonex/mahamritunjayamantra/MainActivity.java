/*
 * Plays the selected devotional track through the PlayAudio service while an image pager, a seek
 * bar and a count label run alongside. Starting playback binds and starts the service, then posts
 * two runnables on the shared handler. Stopping removes every pending handler task, unbinds the
 * service and stops it. Back, the Up button, the count dialog and onDestroy all go through that
 * stop for story 0 or 1. Once the service instance is held in audioService, the static pause and
 * resume helpers and the seek bar call it directly. The story number also picks the XML text that
 * readQuoteText flattens for LyricsActivity. A call-state listener is registered in onCreate and
 * released in onDestroy.
 */
package com.velvonex.mahamritunjayamantra;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.handlers.AudioServiceConnection;
import app.handlers.CallStateListener;
import app.handlers.ConsumeTouchListener;
import app.handlers.ImageSlider;
import app.handlers.JaapPlusClickListener;
import app.handlers.LyricsClickListener;
import app.handlers.MainActivityAdListener;
import app.handlers.PickerDialogListener;
import app.handlers.PlayPauseClickListener;
import app.handlers.ProgressUpdater;
import app.handlers.RateClickListener;
import app.handlers.ShareClickListener;
import app.handlers.adapters.ImagePagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends AppCompatActivity implements
		NumberPicker.OnValueChangeListener, SeekBar.OnSeekBarChangeListener {

	public ServiceConnection serviceConnection;
	public ViewPager viewPager;

	public TextView positionLabel, durationLabel, timesTextView;
	public Button lyricsButton, rateUsButton, pausePlayButton, shareButton,
			jaapPlusButton;
	
	public SeekBar seekBar;
	public int storyNumber;
	public double duration = 0, currentPosition = 0;
	public boolean isBound = false;
	public InterstitialAd interstitialAd;
	public int timeoutMillis = 4000;
	public Handler handler = new Handler();

	/**
	 * The array is handed as is to ImagePagerAdapter in onCreate.
	 */
	public int[] shivImages = {
			R.drawable.shiv1, R.drawable.shiv2, R.drawable.shiv3,
			R.drawable.shiv4, R.drawable.shiv5, R.drawable.shiv6,
			R.drawable.shiv7, R.drawable.shiv8, R.drawable.shiv9,
			R.drawable.shiv10, R.drawable.shiv };

	/**
	 * Sent to PlayAudio as the "Times" extra on each startPlayback call. showCountDialog sets it
	 * to 0 before the picker opens.
	 */
	public int repeatCount = 5;
	/**
	 * Shown in timesTextView as the count label when the activity is created.
	 */
	public int jaapCount = 1;

	public Runnable progressUpdater;

	public boolean isPaused = false;

	public PlayAudio audioService;
	public CallStateListener phoneStateListener;
	
	/**
	 * The handler tasks and the service connection are created once per instance. The same objects
	 * that startPlayback posts and bindService registers are therefore the ones later removed or
	 * unbound.
	 */
	public MainActivity() {
		progressUpdater = new ProgressUpdater(this);
		imageSlider = new ImageSlider(this);
		this.serviceConnection=new AudioServiceConnection(this);
	}

	/**
	 * Requires audioService and pausePlayButton to be set. The button icon switches to pause, the
	 * action the next tap would take, and the service seeks back to its saved position before
	 * restarting.
	 */
	public static void resumeAudio(MainActivity activity) {
		activity.isPaused = false;
		activity.pausePlayButton.setBackgroundResource(android.R.drawable.ic_media_pause);
		activity.audioService.resume();
	}

	/**
	 * Mirrors resumeAudio: the icon becomes play, and the service records where it stopped so
	 * resumeAudio can continue from there.
	 */
	public static void pauseAudio(MainActivity activity) {
		activity.isPaused = true;
		activity.pausePlayButton.setBackgroundResource(android.R.drawable.ic_media_play);
		activity.audioService.pause();
	}

	/**
	 * Binding before startService gives the activity the service instance. Because the service is
	 * also started, it keeps running when the binding ends. The progress task first runs after 100
	 * ms and the image task after 3000 ms, both on the shared handler.
	 */
	public void startPlayback(int mediaType) {
		Intent svc = new Intent(this, PlayAudio.class);
		svc.putExtra("mediaint", mediaType);
		svc.putExtra("Times", repeatCount);
		bindAudioService();
		startService(svc);
		handler.postDelayed(progressUpdater, 100L);
		handler.postDelayed(imageSlider, 3000L);
	}

	public Runnable imageSlider;

	public void stopPlayback(int mediaType) {
		// A null token removes every pending callback and message on this handler, which cancels
		// both the progress and image runnables along with anything else posted here.
		handler.removeCallbacksAndMessages(null);
		Intent svc = new Intent(this, PlayAudio.class);
		svc.putExtra("mediaint", mediaType);
		unbindAudioService();
		stopService(svc);
	}

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running, so binding works even before
	 * startService. The flag set here is what unbindAudioService checks.
	 */
	public void bindAudioService() {
		Intent playAudioServiceIntent = new Intent(this, PlayAudio.class);
		bindService(playAudioServiceIntent, serviceConnection,
				BIND_AUTO_CREATE);
		isBound = true;
	}

	/**
	 * Guarded by isBound because unbinding a connection that is not bound throws
	 * IllegalArgumentException. The guard lets onDestroy call this after stopPlayback has already
	 * unbound.
	 */
	public void unbindAudioService() {
		if (isBound) {
			unbindService(serviceConnection);
			isBound = false;
		}
	}



	@Override
	public void onBackPressed() {
		// Only stories 0 and 1 have audio to stop; any other story just finishes.
		if (storyNumber == 0) {
			stopPlayback(0);
		} else if (storyNumber == 1) {
			stopPlayback(1);
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Bundle extras = getIntent().getExtras();
		// Read through getExtras, so the launching intent must carry extras. The value is passed
		// on to ImagePagerAdapter.
		int evID = extras.getInt("ID");

		bindAudioService();

		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(this);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		this.viewPager.setOnTouchListener(new ConsumeTouchListener(this));
		
		final ImagePagerAdapter adapter = new ImagePagerAdapter(MainActivity.this, shivImages, evID, getApplicationContext());
		this.viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(0);
		viewPager.setOnPageChangeListener(adapter);
		positionLabel = (TextView) findViewById(R.id.textView2);
		durationLabel = (TextView) findViewById(R.id.textView3);
		timesTextView = (TextView) findViewById(R.id.timesTextView);
		timesTextView.setText("जाप संख्या : " + jaapCount);
		((AdView) findViewById(R.id.adView1))
				.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		// The first interstitial request is sent before the ad listener is attached.
		loadAdRequest();
		interstitialAd.setAdListener(new MainActivityAdListener(this));

		jaapPlusButton = (Button) findViewById(R.id.jaapPlus);
		jaapPlusButton.setOnClickListener(new JaapPlusClickListener(this));

		pausePlayButton = (Button) findViewById(R.id.pausePlay);
		pausePlayButton.setOnClickListener(new PlayPauseClickListener(this));

		lyricsButton = (Button) findViewById(R.id.lyricsBtn);
		lyricsButton.setOnClickListener(new LyricsClickListener(this));
		
		rateUsButton = (Button) findViewById(R.id.rateusBtn);
		rateUsButton.setOnClickListener(new RateClickListener(this));
		
		shareButton = (Button) findViewById(R.id.sharebtn);
		shareButton.setOnClickListener(new ShareClickListener(this));

		// Defaults to 0, so an intent without "storynumber" plays the first track.
		storyNumber = getIntent().getIntExtra("storynumber", 0);
		if (audioService != null) {
			audioService.releaseMediaPlayer();
		}
		startStoryPlayback();

		// The listener holds this activity. onDestroy passes the same instance with LISTEN_NONE to
		// stop call-state updates.
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
		phoneStateListener = new CallStateListener(this);
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);

	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// Stops the started service so that audio does not outlive the activity. onCreate binds for
		// every story, so the unbind and the call-state listener's release run for every story.
		if (storyNumber == 0) {
			stopPlayback(0);
		} else if (storyNumber == 1) {
			stopPlayback(1);
		}
		unbindAudioService();
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		switch (item.getItemId()) {
		// Opens the repeat-count dialog, which stops playback first.
		case R.id.timesloop:
			showCountDialog();
			return true;
		case R.id.rate:

			i = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.velvonex.mahamritunjayamantra"));
			startActivity(i);
			return true;
		case android.R.id.home:
			if (storyNumber == 0) {
				stopPlayback(0);
			} else if (storyNumber == 1) {
				stopPlayback(1);
			}
			finish();
			return true;
		case R.id.share:
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The escaped text below becomes the share subject, and the store link is the body.
			String shareBody = "\u092e\u0939\u093e"
					+ "\u092e\u0943\u0924\u094d\u092f\u0941\u0902\u091c\u092f\u0020\u092e\u0902\u0924\u094d\u0930"
					+ "\u0020\u091c\u093e\u092a";

			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
			sharingIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"https://play.google.com/store/apps/details?id=com.velvonex.mahamritunjayamantra");
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			return true;

		case R.id.more:
			i = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:Example Developer"));
			startActivity(i);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Seek bar progress goes to MediaPlayer.seekTo unchanged, so it is in milliseconds. While the
	 * service is connected, programmatic setProgress calls (fromUser false) cause no seek. Without
	 * a service, the bar snaps back to 0 and a toast is shown. Any exception disables the bar for
	 * the rest of the activity's life.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		Log.d("DEBUG", "Progress is: " + progress);
		try {
			if (audioService != null) {
				if (fromUser)
					audioService.seekTo(progress);
			} else {
				if (audioService == null) {
					Toast.makeText(getApplicationContext(),
							"Media is not running", Toast.LENGTH_SHORT).show();
				}
				seekBar.setProgress(0);

			}

		} catch (Exception e) {
			Log.e("seek bar", "" + e);
			seekBar.setEnabled(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onValueChange(NumberPicker pickerView, int oldValue, int newValue) {
		Log.i("value is", "" + newValue);
	}

	/**
	 * Picks the XML resource for storyNumber 0 to 5, not in file-number order: 2 maps to traw6 and
	 * 3 to traw3. It then joins the text of every TEXT event in document order and drops tags, so
	 * <a>ab<b>cd</b></a> yields "abcd". On a parse or read error, the text collected so far is
	 * returned.
	 */
	public String readQuoteText() {
		String str = "";
		Resources res = this.getResources();
		XmlResourceParser xpp = null;
		if (storyNumber == 0) {
			xpp = res.getXml(R.xml.traw1);
		} else if (storyNumber == 1) {
			xpp = res.getXml(R.xml.traw2);
		} else if (storyNumber == 2) {
			xpp = res.getXml(R.xml.traw6);
		} else if (storyNumber == 3) {
			xpp = res.getXml(R.xml.traw3);
		} else if (storyNumber == 4) {
			xpp = res.getXml(R.xml.traw4);
		} else if (storyNumber == 5) {
			xpp = res.getXml(R.xml.traw5);
		}
		try {
			// The first next() moves past START_DOCUMENT, so the loop begins at the first real
			// event.
			xpp.next();
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					break;
				case XmlPullParser.TEXT:

					str = str + xpp.getText();
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
		}
		catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs after success and after either caught error alike.
		xpp.close();
		return str;
	}

	/**
	 * Playback is stopped and repeatCount cleared before the picker opens. The dialog cannot be
	 * dismissed by Back or an outside touch, so the OK button, wired to PickerDialogListener with
	 * the picker and dialog, is the only control set up here.
	 */
	public void showCountDialog() {
		if (storyNumber == 0) {
			stopPlayback(0);
		} else if (storyNumber == 1) {
			stopPlayback(1);
		}
		repeatCount = 0;
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.setTitle("\u091c\u093e\u092a \u0938\u0902\u0916\u094d\u092f\u093e");
		dialog.setContentView(R.layout.dialog);

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		Button ok_Button = (Button) dialog.findViewById(R.id.button1);

		final NumberPicker numberPicker = (NumberPicker) dialog
				.findViewById(R.id.numberPicker1);
		// The range is 1 to 1001 with no wrap, so the wheel stops at both ends. onValueChange only
		// logs the new value.
		numberPicker.setMaxValue(1001);
		numberPicker.setMinValue(1);
		numberPicker.setWrapSelectorWheel(false);
		numberPicker.setOnValueChangedListener(this);

		ok_Button.setOnClickListener(new PickerDialogListener(this, numberPicker, dialog));

		dialog.show();
	}

	/**
	 * Builds the interstitial request with a test-device entry and starts loading. interstitialAd
	 * must already exist, so onCreate calls this only after constructing the ad.
	 */
	public final void loadAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		String deviceHash = "YOUR_DEVICE_HASH";
		adRequestBuilder.addTestDevice(deviceHash);

		final AdRequest adRequest = adRequestBuilder.build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * readQuoteText runs on the main thread at click time. Its result travels under "QuoteSTR",
	 * the key LyricsActivity reads.
	 */
	public void openLyrics() {
		Intent lyricsIntent = new Intent(MainActivity.this,
				LyricsActivity.class);
		lyricsIntent.putExtra("QuoteSTR", readQuoteText());
		startActivity(lyricsIntent);
	}

	/**
	 * Stories other than 0 and 1 start no audio and post no handler tasks.
	 */
	public void startStoryPlayback() {
		if (storyNumber == 0) {
			startPlayback(0);
		} else if (storyNumber == 1) {
			startPlayback(1);
		}
	}

}
