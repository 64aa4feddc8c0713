/*
 * Passes a tap on its view to the held MainActivity's showCountDialog, whichever view was tapped;
 * the activity is fixed at construction.
 */
package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Click handler that asks MainActivity to show its count dialog.
 */
public class JaapPlusClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public JaapPlusClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showCountDialog();

    }
}
