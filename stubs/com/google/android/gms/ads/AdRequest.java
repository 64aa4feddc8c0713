// Stand-in for the ads SDK's ad request and its builder: ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * An ad request.
 */
public class AdRequest {

    public static class Builder {
        /** Adds a test device: the stand-in serves no ad to any device. */
        public Builder addTestDevice(String device) {
            // The device is ignored here; the SDK's builder records it as a test device.
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
