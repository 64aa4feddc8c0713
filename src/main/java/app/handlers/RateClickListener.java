/*
 * Rate-us handler for MainActivity that reuses RateButtonListener.openPage and STORE_PAGE, so both
 * screens open the same store link.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Rate-us button of MainActivity: opens the app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        RateButtonListener.openPage(activity, RateButtonListener.STORE_PAGE);
    }
}
