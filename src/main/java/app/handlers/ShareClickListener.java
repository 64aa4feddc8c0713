/*
 * Share handler for MainActivity that calls ShareButtonListener.share, so its chooser carries the
 * same subject and store link as RateApp's.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Share button of MainActivity.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        ShareButtonListener.share(activity);
    }
}
