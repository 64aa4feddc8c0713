/*
 * Binds MainActivity to the PlayAudio service: on connect it stores the service in
 * activity.audioService, and on disconnect it sets that field back to null, which the other
 * handlers check before touching playback.
 */
package app.handlers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.velvonex.mahamritunjayamantra.MainActivity;
import com.velvonex.mahamritunjayamantra.PlayAudio;

public class AudioServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public AudioServiceConnection(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for the LocalBinder that PlayAudio returns.
        PlayAudio.LocalBinder binder = (PlayAudio.LocalBinder) service;
        activity.audioService = binder.getService();

        Log.d("ServiceCon*******", "  : ");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.audioService = null;
    }

}
