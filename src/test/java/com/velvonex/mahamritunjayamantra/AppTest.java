/*
 * Robolectric tests that drive the app through its screens: splash to RateApp, RateApp to the
 * chant list, the list to MainActivity, and MainActivity to lyrics, checking the intent each tap
 * starts. Both raw tracks are registered as 3000 ms media so the PlayAudio service can prepare and
 * play them. player() wires one real PlayAudio instance into bindService and then delivers its
 * start intent by hand, because Robolectric records service starts without running them. The
 * fields service, screen and adShown are set by helpers and read by later asserts in the same
 * test. Posted work only runs when idleFor advances the main looper.
 */
package com.velvonex.mahamritunjayamantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.NumberPicker;

import app.handlers.adapters.StoryAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Must equal RateButtonListener.STORE_PAGE and RangoliClickListener.MAKER_PAGE; they are
	 * repeated as literals so a change to either shows up here.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.velvonex.mahamritunjayamantra";
	static final String MAKER = "market://search?q=pub:Example Developer";

	Application app;
	ServiceController<PlayAudio> service;
	ActivityController<MainActivity> screen;
	/**
	 * Set by the listener that watchAd installs; it starts false in every test because JUnit
	 * builds a new instance per test.
	 */
	boolean adShown;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		for (int raw : new int[] { R.raw.maha, R.raw.shiv_a }) {
			// MediaInfo(3000, 0) makes each track 3000 ms long with no prepare delay, which gives
			// the repeat test its timings.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track(raw)), new ShadowMediaPlayer.MediaInfo(3000, 0));
		}
	}

	String track(int raw) {
		// Same android.resource URI form the service sets as its data source, so the registered
		// media info is found for it.
		return "android.resource://" + app.getPackageName() + "/" + raw;
	}

	void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, post-create, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	Intent next(Activity activity) {
		// Takes the oldest intent the activity started, so each call uses one up; it returns null
		// once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	void assertOpens(Activity activity, String page) {
		Intent intent = next(activity);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(page, intent.getDataString());
	}

	void assertShares(Activity activity) {
		Intent chooser = next(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("महामृत्युंजय मंत्र जाप", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Records, in place of the screen's own listener, that the interstitial was shown. */
	void watchAd(InterstitialAd ad) {
		// This replaces the screen's reload listener, so the ad stays unloaded after being shown.
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				adShown = true;
			}
		});
	}

	RecyclerView_Activity chantList() {
		RateApp rateApp = start(RateApp.class, null);
		rateApp.startButton.performClick();
		// The list is built from the intent RateApp actually started, not from a hand-made one.
		return start(RecyclerView_Activity.class, next(rateApp));
	}

	/** Taps the list's row for the entry and does the host's part for the service it starts. */
	MainActivity player(int entry) {
		// The service is created and its binder registered first, so MainActivity's bindService
		// connects to this instance and mediaPlayer() reads the player it uses.
		service = Robolectric.buildService(PlayAudio.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayAudio.class),
				service.get().onBind(null));
		RecyclerView_Activity list = chantList();
		list.recyclerView.findViewHolderForAdapterPosition(entry).itemView.performClick();
		screen = Robolectric.buildActivity(MainActivity.class, next(list)).setup();
		MainActivity activity = screen.get();
		// Delivers the recorded start intent to the bound instance; idleFor(0) then runs whatever
		// that posted.
		service.withIntent(startedService()).startCommand(0, 1);
		idleFor(0);
		return activity;
	}

	/** Binding is recorded as a start too: the last intent is the one startService sent. */
	Intent startedService() {
		List<Intent> started = shadowOf(app).getAllStartedServices();
		return started.get(started.size() - 1);
	}

	MediaPlayer mediaPlayer() {
		return service.get().mediaPlayer;
	}

	@Test
	public void launchOpensRateAppAfterTheSplashDelay() {
		Splash splash = start(Splash.class, null);
		// Before any idling the delayed post has not run, so no intent is queued yet.
		assertNull(next(splash));
		idleFor(splash.splashMillis);
		assertEquals(RateApp.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startButtonOpensTheChantList() {
		RateApp rateApp = start(RateApp.class, null);
		rateApp.startButton.performClick();
		assertEquals(RecyclerView_Activity.class.getName(), next(rateApp).getComponent().getClassName());
	}

	@Test
	public void shareButtonsSendTheStoreLink() {
		RateApp rateApp = start(RateApp.class, null);
		rateApp.shareButton.performClick();
		assertShares(rateApp);
		MainActivity activity = player(0);
		activity.shareButton.performClick();
		assertShares(activity);
	}

	@Test
	public void rateButtonsOpenTheStorePage() {
		RateApp rateApp = start(RateApp.class, null);
		rateApp.rateButton.performClick();
		assertOpens(rateApp, STORE);
		MainActivity activity = player(0);
		activity.rateUsButton.performClick();
		assertOpens(activity, STORE);
	}

	@Test
	public void picturesOpenTheMakersPage() {
		RateApp rateApp = start(RateApp.class, null);
		rateApp.rangoliImage.performClick();
		assertOpens(rateApp, MAKER);
		rateApp.diwaliImage.performClick();
		assertOpens(rateApp, MAKER);
	}

	@Test
	public void backOnRateAppAsksForARatingUntilOneIsSaved() {
		RateApp later = start(RateApp.class, null);
		later.onBackPressed();
		assertFalse(later.isFinishing());
		// Negative button: the activity finishes on the next looper pass and prefKey is not
		// written.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleFor(0);
		assertTrue(later.isFinishing());
		assertFalse(later.prefs.contains(later.prefKey));

		RateApp rateApp = start(RateApp.class, null);
		rateApp.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(0);
		assertEquals("DataSaved", rateApp.prefs.getString(rateApp.prefKey, null));
		assertOpens(rateApp, STORE);
		// Once DataSaved is stored, the next Back finishes at once instead of asking again.
		assertFalse(rateApp.isFinishing());
		rateApp.onBackPressed();
		assertTrue(rateApp.isFinishing());
	}

	@Test
	public void chantListShowsEachEntryAndATapOpensIt() {
		RecyclerView_Activity list = chantList();
		for (int i = 0; i < 2; i++) {
			StoryAdapter.StoryViewHolder row = (StoryAdapter.StoryViewHolder) list.recyclerView
					.findViewHolderForAdapterPosition(i);
			assertEquals(RecyclerView_Activity.titles[i], row.title.getText().toString());
			// Every row shows the same drawable; only the title differs.
			assertEquals(R.drawable.shivapng, shadowOf(row.image.getDrawable()).getCreatedFromResId());
		}
		watchAd(list.interstitialAd);
		list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
		Intent intent = next(list);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// storynumber carries the tapped adapter position to MainActivity.
		assertEquals(1, intent.getIntExtra("storynumber", -1));
		assertTrue(adShown);
	}

	@Test
	public void playerRepeatsTheEntrysTrackAndFollowsIt() {
		MainActivity activity = player(1);
		assertEquals(DataSource.toDataSource(track(R.raw.shiv_a)), shadowOf(mediaPlayer()).getDataSource());

		// Calling player() again replaces service and screen, so mediaPlayer() reads the new
		// instance.
		activity = player(0);
		assertEquals(DataSource.toDataSource(track(R.raw.maha)), shadowOf(mediaPlayer()).getDataSource());
		assertTrue(mediaPlayer().isPlaying());
		// 4500 ms is one full 3000 ms play plus 1500 ms, so the count reads 2 and the position
		// 0:1.
		idleFor(4500);
		assertEquals("जाप संख्या : 2", activity.timesTextView.getText().toString());
		assertEquals("0:1 /", activity.positionLabel.getText().toString());
		assertEquals("0:3", activity.durationLabel.getText().toString());
		assertEquals(3000, activity.seekBar.getMax());
		// Progress is in milliseconds against the 3000 ms max; whole seconds are compared so the
		// exact tick time does not matter.
		assertEquals(1, activity.seekBar.getProgress() / 1000);
		// 12000 ms more reaches 16500 ms, past the fifth play ending at 15000 ms, where the count
		// stops at 5 and playback has ended.
		idleFor(12000);
		assertEquals("जाप संख्या : 5", activity.timesTextView.getText().toString());
		assertFalse(mediaPlayer().isPlaying());
	}

	@Test
	public void playbackErrorReleasesThePlayer() {
		MainActivity activity = player(0);
		// An error makes the service drop its player to null and show a toast; a later play/pause
		// tap leaves isPaused false.
		shadowOf(mediaPlayer()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertNull(mediaPlayer());
		assertEquals("music player failed", ShadowToast.getTextOfLatestToast());
		idleFor(200);
		activity.pausePlayButton.performClick();
		assertFalse(activity.isPaused);

		PlayAudio restarted = Robolectric.buildService(PlayAudio.class).create().get();
		// A fresh service given a start with no intent stops itself and returns START_NOT_STICKY.
		assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, 0, 1));
		assertTrue(shadowOf(restarted).isStoppedBySelf());
	}

	@Test
	public void playPauseAndSeekMoveTheTrack() {
		MainActivity activity = player(0);
		idleFor(1000);
		activity.pausePlayButton.performClick();
		assertFalse(mediaPlayer().isPlaying());
		int position = mediaPlayer().getCurrentPosition();
		idleFor(1000);
		activity.pausePlayButton.performClick();
		assertTrue(mediaPlayer().isPlaying());
		// Pausing keeps the position, so resuming a second later continues from the same
		// millisecond.
		assertEquals(position, mediaPlayer().getCurrentPosition());

		// Calls the seek bar callback directly as a user change; after idleFor(0) the player sits
		// at 2500 ms.
		activity.onProgressChanged(activity.seekBar, 2500, true);
		idleFor(0);
		assertEquals(2500, mediaPlayer().getCurrentPosition());

		// With the connection dropped, moving the bar snaps it back to 0 and a toast says media is
		// not running.
		activity.serviceConnection.onServiceDisconnected(null);
		activity.seekBar.setProgress(1500);
		assertEquals(0, activity.seekBar.getProgress());
		assertEquals("Media is not running", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void countDialogRestartsTheTrackWithTheChosenCount() {
		MainActivity activity = player(0);
		activity.jaapPlusButton.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		// Opening the count picker stops PlayAudio first; the picker offers 1 to 1001.
		shadowOf(activity).clickMenuItem(R.id.timesloop);
		Dialog dialog = ShadowDialog.getLatestDialog();
		NumberPicker picker = dialog.findViewById(R.id.numberPicker1);
		assertEquals(1, picker.getMinValue());
		assertEquals(1001, picker.getMaxValue());
		assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		picker.setValue(3);
		watchAd(activity.interstitialAd);
		// Confirming closes the dialog, shows the interstitial and stores 3 in repeatCount; the
		// restart intent then carries it to repeatTimes.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(adShown);
		assertEquals(3, activity.repeatCount);
		// startId 2, because this is the second start command this service instance receives.
		service.withIntent(startedService()).startCommand(0, 2);
		assertEquals(3, service.get().repeatTimes);
		assertTrue(mediaPlayer().isPlaying());
	}

	@Test
	public void slideshowAdvancesWrapsAndIgnoresTouch() {
		MainActivity activity = player(0);
		assertEquals(11, activity.viewPager.getAdapter().getCount());
		// After 3000 ms the first advance has run, so page 1, which shows shiv2, is current.
		idleFor(3000);
		assertEquals(1, activity.viewPager.getCurrentItem());
		boolean shown = false;
		for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
			ImageView page = (ImageView) activity.viewPager.getChildAt(i);
			shown |= shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.shiv2;
		}
		assertTrue(shown);
		idleFor(activity.timeoutMillis);
		assertEquals(2, activity.viewPager.getCurrentItem());
		// From the last page, 10, the next slide wraps to 0.
		activity.viewPager.setCurrentItem(10, false);
		idleFor(activity.timeoutMillis);
		assertEquals(0, activity.viewPager.getCurrentItem());
		long now = SystemClock.uptimeMillis();
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 400 }, { MotionEvent.ACTION_MOVE, 300 },
				{ MotionEvent.ACTION_MOVE, 100 }, { MotionEvent.ACTION_UP, 0 } }) {
			// A leftward drag from x 400 to 0, with each event 10 ms after the last, which the
			// pager ignores, so it stays on 0.
			activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now += 10, step[0], step[1], 100, 0));
		}
		idleFor(1000);
		assertEquals(0, activity.viewPager.getCurrentItem());
	}

	@Test
	public void callsPauseAndIdleResumes() {
		player(0);
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(mediaPlayer().isPlaying());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(mediaPlayer().isPlaying());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(mediaPlayer().isPlaying());

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// After the screen is destroyed, call-state changes no longer reach the player, so it
		// keeps playing through a ring.
		screen.destroy();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(mediaPlayer().isPlaying());
	}

	@Test
	public void backAndUpStopAndUnbindTheService() {
		MainActivity activity = player(0);
		// Back and the Up item both stop PlayAudio and unbind the activity's connection.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.serviceConnection));

		activity = player(1);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.serviceConnection));

		// Built directly with storynumber 2, without player(): destroy alone still unbinds the
		// connection.
		activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("storynumber", 2)).setup().destroy().get();
		assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.serviceConnection));
	}

	@Test
	public void lyricsShowTheEntrysTextAndBackCloses() {
		for (int entry = 0; entry < 2; entry++) {
			MainActivity activity = player(entry);
			activity.lyricsButton.performClick();
			LyricsActivity lyrics = start(LyricsActivity.class, next(activity));
			// The lyrics view holds the same text as the list title for that entry, in the
			// activity's own typeface.
			assertEquals(RecyclerView_Activity.titles[entry], lyrics.lLyricsview.getText().toString());
			assertSame(lyrics.lTypeface, lyrics.lLyricsview.getTypeface());
			lyrics.onBackPressed();
			assertTrue(lyrics.isFinishing());
		}
	}

	@Test
	public void closedInterstitialsAreReloaded() {
		RateApp rateApp = start(RateApp.class, null);
		RecyclerView_Activity list = chantList();
		MainActivity activity = player(0);
		// Each screen's own listener is left in place, so show() closes the ad and the listener
		// loads it again at once.
		for (InterstitialAd ad : new InterstitialAd[] { rateApp.interstitialAd, list.interstitialAd, activity.interstitialAd }) {
			assertTrue(ad.isLoaded());
			ad.show();
			assertTrue(ad.isLoaded());
		}
	}
}
