/*
 * Confirm handler for a number-picker dialog: it copies the picker's value into the activity's
 * repeatCount and shows the interstitial ad only if one has loaded. It then starts playback
 * through startStoryPlayback and dismisses the dialog. The picker value is stored before playback
 * starts.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.velvonex.mahamritunjayamantra.MainActivity;

public class PickerDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;
    public final NumberPicker picker;

    public PickerDialogListener(MainActivity mainActivity, NumberPicker numberPicker, Dialog d) {
        this.activity = mainActivity;
        this.picker = numberPicker;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        activity.repeatCount = picker.getValue();
        if (activity.interstitialAd.isLoaded()) {
            Log.i("textservices", "@@@@@@@@@@@@@");
            activity.interstitialAd.show();
        }
        activity.startStoryPlayback();
        dialog.dismiss();
    }
}
