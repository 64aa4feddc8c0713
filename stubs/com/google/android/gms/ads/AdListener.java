// Stand-in for the ads SDK's ad listener: ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * Told by InterstitialAd when its ad closes.
 */
public class AdListener {
    /** The ad closed. */
    public void onAdClosed() {
    }
}
