package app.handlers;

import com.velvonex.mahamritunjayamantra.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Self-rescheduling poll that mirrors the audio service's position, duration and play count into
 * the UI.
 */
public class ProgressUpdater implements Runnable {
    public final MainActivity activity;

    public ProgressUpdater(MainActivity activityObj) {
        this.activity = activityObj;
    }

    @Override
    public void run() {
        // Until the service is bound the UI is left as is, but polling continues.
        if (activity.getAudioService() != null) {
            activity.setCurrentPosition(activity.getAudioService().getCurrentPosition());
            activity.setDuration(activity.getAudioService().getDuration());
            // Seconds are the remainder after whole minutes and are not zero-padded: 125000 ms
            // shows as "2:5 /".
            activity.label2.setText(String.format("%d:%d /",
                    TimeUnit.MILLISECONDS.toMinutes((long) activity.getCurrentPosition()),
                    TimeUnit.MILLISECONDS.toSeconds((long) activity.getCurrentPosition()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.getCurrentPosition()))));
            activity.label3.setText(String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes((long) activity.getDuration()),
                    TimeUnit.MILLISECONDS.toSeconds((long) activity.getDuration()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.getDuration()))));
            // Max and progress are both milliseconds cast to int.
            activity.getSeekBar().setMax((int) activity.getDuration());
            activity.getSeekBar().setProgress((int) activity.getCurrentPosition());
            int playCount = activity.getAudioService().getPlayCount();

            activity.timesTextView.setText("जाप संख्या : " + playCount);

        }
        // Refresh the playback position every 100 ms
        activity.getHandler().postDelayed(this, 100);
    }
}
