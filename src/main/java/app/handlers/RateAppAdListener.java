/*
 * Reloads RateApp's interstitial whenever one closes, so the screen always has an ad ready for its
 * next show().
 */
package app.handlers;

import com.google.android.gms.ads.AdListener;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * Its onAdClosed() override asks RateApp to reload its ad.
 */
public class RateAppAdListener extends AdListener {
    public final RateApp app;

    public RateAppAdListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onAdClosed() {
        app.loadAdRequest();
    }
}
