/*
 * Handles a tap on a story row by opening MainActivity with the tapped position as "storynumber"
 * and the matching entry of RecyclerView_Activity.titles as "chapter", so position must be a valid
 * index into titles. After starting the activity, it shows the interstitial ad only if one has
 * already loaded.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.handlers.adapters.StoryAdapter;

import com.velvonex.mahamritunjayamantra.MainActivity;
import com.velvonex.mahamritunjayamantra.RecyclerView_Activity;

import java.util.ArrayList;

public class StoryClickHandler implements StoryAdapter.StoryClickListener {
    public final RecyclerView_Activity activity;

    public StoryClickHandler(RecyclerView_Activity recyclerView_activityObj) {
        this.activity = recyclerView_activityObj;
    }

    @Override
    public void onItemClick(int position, View view, ArrayList<StoryItem> storyItems) {
        Intent intent = new Intent(
                activity, MainActivity.class);
        intent.putExtra("storynumber", position);
        intent.putExtra("chapter", RecyclerView_Activity.titles[position]);
        activity.startActivity(intent);
        if (activity.interstitialAd.isLoaded()) {
            Log.i("textservices", "@@@@@@@@@@@@@");
            activity.interstitialAd.show();
        }
    }
}
