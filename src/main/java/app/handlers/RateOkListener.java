/*
 * Positive-button handler of RateApp's rate dialog; it writes through RateApp's shared editor and
 * key, and leaves the activity open while the page starts.
 */
package app.handlers;

import android.content.DialogInterface;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * OK of the rate dialog: stores "DataSaved" under prefKey, so that Back finishes RateApp from
 * then on, and opens the app's store page.
 */
public class RateOkListener implements DialogInterface.OnClickListener {
    public final RateApp app;

    public RateOkListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        app.prefsEditor.putString(app.prefKey, "DataSaved");
        // commit() writes synchronously, so the saved value is already stored by the time the
        // store page opens.
        app.prefsEditor.commit();
        RateButtonListener.openPage(app, RateButtonListener.STORE_PAGE);
    }
}
