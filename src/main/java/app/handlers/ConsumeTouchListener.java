/*
 * Returns true for each touch, so the view's own touch handling never runs; the activity argument
 * is ignored.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

public class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(MainActivity mainActivity) {
    }

    // Consumes every touch event
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
