// Stand-in for the ads SDK's interstitial ad: ad services are not rebuilt here, so it shows no ad.
package b.b.b.a.a;

import android.content.Context;

/**
 * An interstitial: a_5 loads it, helper shows it; a shown ad is used up and tells the listener
 * that it closed.
 */
public class h_2 {
    public b_2 listener;
    public final Ad a_5 = new Ad();
    public final Ad helper = a_5;

    public h_2(Context context) {
    }

    /** Sets the ad unit: the stand-in loads no real ad, so it needs none. */
    public void a(String unitId) {
    }

    /** Sets the listener. */
    public void a(b_2 adListener) {
        listener = adListener;
    }

    public class Ad {
        public boolean loaded;

        /** Loads an ad for the request. */
        public void a(d_2.Params request) {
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
                listener.a();
            }
        }
    }
}
