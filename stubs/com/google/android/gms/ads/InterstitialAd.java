// Stand-in for the ads SDK's interstitial ad: ad services are not rebuilt here, so it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial: a loaded request makes it loaded; a shown ad is used up and tells the listener
 * that it closed.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit: the stand-in loads no real ad, so it needs none. */
    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Closes at once here; the SDK calls onAdClosed only when the user dismisses the ad.
            listener.onAdClosed();
        }
    }
}
