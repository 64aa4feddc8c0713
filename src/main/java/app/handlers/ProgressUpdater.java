/*
 * Polling task that mirrors playback in the activity's UI. It copies the service's position and
 * duration into the activity's fields, writes them as minutes:seconds labels, sizes and moves the
 * seek bar, and shows the service's play count. It re-posts itself on the activity's handler after
 * each run, so one post starts a loop that repeats about every 100 ms.
 */
package app.handlers;

import com.velvonex.mahamritunjayamantra.MainActivity;

import java.util.concurrent.TimeUnit;

public class ProgressUpdater implements Runnable {
    public final MainActivity activity;

    public ProgressUpdater(MainActivity activityObj) {
        this.activity = activityObj;
    }

    @Override
    public void run() {
        // Until the service is bound and has a player (none after a playback error) the UI is left
        // as is, but polling continues.
        if (activity.audioService != null && activity.audioService.getMediaPlayer() != null) {
            activity.currentPosition = activity.audioService.getCurrentPosition();
            activity.duration = activity.audioService.getDuration();
            // Seconds are total seconds minus whole minutes, without padding: 75500 ms gives 1
            // minute and 75 - 60 = 15 seconds, so "1:15 /", and 65000 ms gives "1:5 /".
            activity.positionLabel.setText(String.format("%d:%d /",
                    TimeUnit.MILLISECONDS.toMinutes((long) activity.currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds((long) activity.currentPosition) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.currentPosition))));
            activity.durationLabel.setText(String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes((long) activity.duration),
                    TimeUnit.MILLISECONDS.toSeconds((long) activity.duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.duration))));
            activity.seekBar.setMax((int) activity.duration);
            activity.seekBar.setProgress((int) activity.currentPosition);
            int playCount = activity.audioService.getPlayCount();

            activity.timesTextView.setText("जाप संख्या : " + playCount);

        }
        // Refresh the playback position every 100 ms
        activity.handler.postDelayed(this, 100);
    }
}
