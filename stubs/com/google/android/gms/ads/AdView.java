// Stand-in for the ads SDK's banner view: ad services are not rebuilt here, so it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: the stand-in has none to show. */
    public void loadAd(AdRequest request) {
    }
}
