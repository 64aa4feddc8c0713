/*
 * Builds the share intent used by both screens: the static share method takes any Activity, and
 * this class's click handler applies it to RateApp.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * Shares the app's store link, as the share menu items do.
 */
public class ShareButtonListener implements View.OnClickListener {
    public final RateApp app;

    public ShareButtonListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(View v) {
        share(app);
    }

    public static void share(Activity activity) {
        // Sends a plain-text ACTION_SEND with the Devanagari subject and the store link as the
        // text, wrapped in a chooser so the user picks the target app on every share.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "महामृत्युंजय मंत्र जाप");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, RateButtonListener.STORE_PAGE);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
}
