/*
 * Reloads RecyclerView_Activity's interstitial after it closes; the list shows that ad when a row
 * is tapped, so each tap finds one loaded.
 */
package app.handlers;

import com.google.android.gms.ads.AdListener;

import com.velvonex.mahamritunjayamantra.RecyclerView_Activity;

/**
 * Its onAdClosed() override asks RecyclerView_Activity to reload its ad.
 */
public class RecyclerViewAdListener extends AdListener {
    public final RecyclerView_Activity activity;

    public RecyclerViewAdListener(RecyclerView_Activity recyclerView_activityObj) {
        this.activity = recyclerView_activityObj;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
    }
}
