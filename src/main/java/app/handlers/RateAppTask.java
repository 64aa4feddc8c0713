package app.handlers;

import com.velvonex.mahamritunjayamantra.RateApp;

/**
 * Its a() override asks RateApp to reload its ad.
 */
public class RateAppTask extends b.b.b.a.a.b_2 {
    public final RateApp app;

    public RateAppTask(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void a() {
        app.loadAdRequest();
    }
}
