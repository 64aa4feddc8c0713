package app.handlers;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Its a() override asks MainActivity to reload its ad.
 */
public class MainActivityTask extends b.b.b.a.a.b_2 {
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        activity.loadAdRequest();
    }
}
