/*
 * Click handler that sends a tap to the shared openPage helper with RangoliClickListener's
 * MAKER_PAGE, so both pictures open one page.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * Opens the maker's store page, as the "more" menu items do.
 */
public class DiwaliClickListener implements View.OnClickListener {
    public final RateApp app;

    public DiwaliClickListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(View v) {
        RateButtonListener.openPage(app, RangoliClickListener.MAKER_PAGE);
    }
}
