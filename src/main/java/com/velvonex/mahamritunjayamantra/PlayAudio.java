/*
 * Owns the MediaPlayer for one of two bundled tracks and works both as a started service and,
 * through LocalBinder, as an object the activity calls directly. onStartCommand reads the track
 * and repeat extras, creates and starts the player and sets the music stream volume. It then
 * broadcasts "MY_ACTION" with the duration, position and play count. pause and resume share
 * pausePosition, so playback continues where it stopped. Releasing, errors and destruction each
 * stop the player and null the field.
 */
package com.velvonex.mahamritunjayamantra;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import app.handlers.PlaybackCompletionListener;
import app.handlers.PlaybackErrorListener;

public class PlayAudio extends Service implements MediaPlayer.OnErrorListener {

	public static final String TAG = null;
	public MediaPlayer mediaPlayer;
	/**
	 * Set by pause and read by resume; it stays 0 until the first pause.
	 */
	public int pausePosition = 0;
	public int mediaType;
	public int repeatTimes = 0;
	public int playCount = 1;

	public int getPlayCount() {

		return playCount;

	}

	public void seekTo(int progress) {

		mediaPlayer.seekTo(progress);

	}

	public MediaPlayer getMediaPlayer() {

		return this.mediaPlayer;

	}



	public double getCurrentPosition() {

		return mediaPlayer.getCurrentPosition();

	}

	public double getDuration() {

		return mediaPlayer.getDuration();

	}

	public void pause() {

		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			pausePosition = mediaPlayer.getCurrentPosition();
		}

	}

	public void resume() {

		if (!mediaPlayer.isPlaying()) {
			mediaPlayer.seekTo(pausePosition);
			mediaPlayer.start();
		}

	}

	/**
	 * Unlike onDestroy, this has no null check, so it must not run when the player was never
	 * created or is already released. Afterwards every other player method here throws.
	 */
	public void releaseMediaPlayer() {

		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;

	}

	/**
	 * Returned from onBind to each client. getService hands back this instance, so calls on it are
	 * direct in-process method calls.
	 */
	public final IBinder binder = new LocalBinder();

	public PlayAudio() {
		Log.d("PlayAudio*********", "  : " );
	}

	public class LocalBinder extends Binder {
		public PlayAudio getService() {
			return PlayAudio.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "Service Started!");

	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// The finally block nulls the field even if stop throws because the player is in a state
		// where stop is invalid.
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
				mediaPlayer.release();
			} finally {
				mediaPlayer = null;
			}
		}

	}

	/**
	 * Returning false tells MediaPlayer the error was not handled, so its completion listener is
	 * called next.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
				mediaPlayer.release();
			} finally {
				mediaPlayer = null;
			}
		}
		return false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A sticky restart after the process was killed brings no intent, so there is no track to
		// play.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		// Both extras are unboxed from Object, so a missing key throws. MainActivity.startPlayback
		// always sets both.
		mediaType = (Integer) intent.getExtras().get("mediaint");
		repeatTimes = (Integer) intent.getExtras().get("Times");
		Log.d("PlayAudio****PlayAudio", "  : " + mediaType );
		if (mediaType == 0) {
			mediaPlayer = MediaPlayer.create(this, R.raw.maha);
		} else if (mediaType == 1) {
			mediaPlayer = MediaPlayer.create(this, R.raw.shiv_a);
		}

		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		
		mediaPlayer.setOnErrorListener(this);
		if (mediaPlayer != null) {

			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Flag 0 changes the device music volume to index 10 without showing any volume UI.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
			mediaPlayer.setVolume(10, 10);

		}
		PlaybackErrorListener errorListener = new PlaybackErrorListener(this);
		mediaPlayer.setOnErrorListener(errorListener);
		mediaPlayer.start();

		int duration = mediaPlayer.getDuration();
		int currentPosition = mediaPlayer.getCurrentPosition();

		// Sent once per start command. countTimes carries the current playCount, which starts at
		// 1.
		Intent i = new Intent("MY_ACTION");
		Bundle bundle = new Bundle();

		bundle.putInt("NUMBER", duration);
		bundle.putInt("currPosition", currentPosition + 300);
		bundle.putInt("countTimes", playCount);

		i.putExtras(bundle);

		sendBroadcast(i);

		// The system may recreate the service after killing it.
		return START_STICKY;

	}

}
