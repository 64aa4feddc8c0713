package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Toggles playback: resumes when paused, otherwise pauses.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayPauseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPaused) {
            MainActivity.resumeAudio(activity);
        } else {
            MainActivity.pauseAudio(activity);
        }
    }
}
