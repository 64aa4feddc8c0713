/*
 * Click listener that opens RecyclerView_Activity from the held RateApp activity with an explicit
 * intent; RateApp is not finished here, so it stays on the back stack.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.velvonex.mahamritunjayamantra.RateApp;
import com.velvonex.mahamritunjayamantra.RecyclerView_Activity;

public class OpenRecyclerClickListener implements View.OnClickListener {
    public final RateApp app;

    public OpenRecyclerClickListener(RateApp rateApp) {
        this.app = rateApp;
    }

    @Override
    public void onClick(View view) {
        app.startActivity(new Intent(app, RecyclerView_Activity.class));
    }
}
