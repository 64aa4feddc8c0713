/*
 * Dialog button listener that finishes the held RateApp activity on any click, because the which
 * argument is never checked.
 */
package app.handlers;

import android.content.DialogInterface;

import com.velvonex.mahamritunjayamantra.RateApp;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final RateApp app;

    public ExitDialogListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        app.finish();

    }
}
