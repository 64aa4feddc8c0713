/*
 * Reloads MainActivity's interstitial each time one closes, so a later show() finds an ad loaded
 * again, as the tests check.
 */
package app.handlers;

import com.google.android.gms.ads.AdListener;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Its onAdClosed() override asks MainActivity to reload its ad.
 */
public class MainActivityAdListener extends AdListener {
    public final MainActivity activity;

    public MainActivityAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
    }
}
