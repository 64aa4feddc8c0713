/*
 * Holds the app's store link and the openPage helper that the rate, rangoli, diwali and dialog
 * handlers all go through; its own click opens STORE_PAGE from RateApp.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * Opens the app's store page, as the rate menu items do.
 */
public class RateButtonListener implements View.OnClickListener {
    public static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.velvonex.mahamritunjayamantra";
    public final RateApp app;

    public RateButtonListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(View v) {
        openPage(app, STORE_PAGE);
    }

    /**
     * Takes any Activity so MainActivity's handlers can use it too; it builds one ACTION_VIEW
     * intent from the parsed string and starts it directly, with no chooser.
     */
    public static void openPage(Activity activity, String page) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
    }
}
