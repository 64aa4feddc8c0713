/*
 * Passes a tap to the held MainActivity's openLyrics, which in the tests starts LyricsActivity
 * showing the current entry's text.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Click handler that asks MainActivity to open the lyrics.
 */
public class LyricsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LyricsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openLyrics();
    }
}
