package app.handlers;

import com.velvonex.mahamritunjayamantra.RecyclerView_Activity;

/**
 * Its a() override asks RecyclerView_Activity to reload its ad.
 */
public class RecyclerViewTask extends b.b.b.a.a.b_2 {
    public final RecyclerView_Activity activity;

    public RecyclerViewTask(RecyclerView_Activity recyclerView_activityObj) {
        this.activity = recyclerView_activityObj;
    }

    @Override
    public void a() {
        activity.loadAdRequest();
    }
}
