/*
 * Click handler that opens MAKER_PAGE through RateButtonListener.openPage; DiwaliClickListener
 * reuses the same constant.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * Opens the maker's store page, as the "more" menu items do.
 */
public class RangoliClickListener implements View.OnClickListener {
    /**
     * A market: URI, so ACTION_VIEW goes to an app that handles that scheme rather than to a
     * browser.
     */
    public static final String MAKER_PAGE = "market://search?q=pub:Example Developer";
    public final RateApp app;

    public RangoliClickListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(View v) {
        RateButtonListener.openPage(app, MAKER_PAGE);
    }
}
