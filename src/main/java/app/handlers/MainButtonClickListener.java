package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Click handler that asks MainActivity to open the lyrics.
 */
public class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openLyrics();
    }
}
