package app.handlers;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.velvonex.mahamritunjayamantra.MainActivity;

/**
 * Pauses audio while the phone rings or a call is active, and resumes it when the call state
 * returns to idle unless the user had paused it.
 */
public class CallStateListener extends PhoneStateListener {
    public final MainActivity activity;

    public CallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }



    @Override
    public void onCallStateChanged(int state, String incomingNumber) {

        // Each branch needs both a bound service and an existing media player.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            //Incoming call: Pause music
            if (activity.audioService != null && activity.audioService.getMediaPlayer() != null)
                activity.audioService.pause();
        }

        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            //A call is dialing, active or on hold
            // Pause music
            if (activity.audioService != null && activity.audioService.getMediaPlayer() != null)
                activity.audioService.pause();
        }

        // Resume runs on idle unless the user had paused playback.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Not in call: Play music
            if (!activity.isPaused && activity.audioService != null && activity.audioService.getMediaPlayer() != null)
                activity.audioService.resume();
        }

    }

}
