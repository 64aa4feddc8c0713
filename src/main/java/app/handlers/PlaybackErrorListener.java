/*
 * Forwards player errors to PlayAudio.onError with the service's own mediaPlayer field, and
 * returns true so the framework treats the error as handled and skips the completion callback.
 */
package app.handlers;

import android.media.MediaPlayer;

import com.velvonex.mahamritunjayamantra.PlayAudio;

public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final PlayAudio audio;

    public PlaybackErrorListener(PlayAudio playAudioObj) {
        this.audio = playAudioObj;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        audio.onError(audio.mediaPlayer, what, extra);
        return true;
    }
}
