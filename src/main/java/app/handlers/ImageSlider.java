/*
 * Each run moves MainActivity's viewPager one page forward and then posts itself again on the
 * activity's handler after timeoutMillis. A single first post therefore keeps the slideshow
 * cycling without further calls.
 */
package app.handlers;

import android.util.Log;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Self-rescheduling runnable that advances the image pager one page every timeoutMillis.
 */
public class ImageSlider implements Runnable {
    public final MainActivity activity;

    public ImageSlider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public void run() {

        int current = activity.viewPager.getCurrentItem();
        // The last index wraps to 0; an empty array also yields 0.
        if (current >= (activity.shivImages.length - 1)) {
            current = 0;
        } else {
            current++;
        }

        // false jumps to the page without a smooth scroll.
        activity.viewPager.setCurrentItem(current, false);


        Log.d("ADDVERTISEMENT", "***********::::::::::::::::::::::::::::::::::::::::::::::");
        activity.handler.postDelayed(this, activity.timeoutMillis);
    }
}
