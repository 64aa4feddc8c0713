package app.handlers;

import android.view.View;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Click handler that asks MainActivity to show its count dialog.
 */
public class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showCountDialog();

    }
}
