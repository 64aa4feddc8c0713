/*
 * Play/pause button handler that resumes through MainActivity.resumeAudio when the activity's
 * isPaused flag is set, and pauses through MainActivity.pauseAudio otherwise. Clicks do nothing
 * until the service is bound.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

public class PlayPauseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayPauseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // After a playback error the service has no player until playback starts again.
        if (activity.audioService == null || activity.audioService.getMediaPlayer() == null) {
            return;
        }
        if (activity.isPaused) {
            MainActivity.resumeAudio(activity);
        } else {
            MainActivity.pauseAudio(activity);
        }
    }
}
