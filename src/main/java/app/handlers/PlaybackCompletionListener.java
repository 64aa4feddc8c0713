/*
 * On each completion, replays from the start while playCount is below repeatTimes; with
 * repeatTimes 3 and playCount 2, it replays once, raising playCount to 3, and then stops.
 */
package app.handlers;

import android.media.MediaPlayer;

import com.velvonex.mahamritunjayamantra.PlayAudio;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayAudio audio;

    public PlaybackCompletionListener(PlayAudio playAudioObj) {
        this.audio = playAudioObj;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (audio.playCount < audio.repeatTimes) {
            ++audio.playCount;
            mp.seekTo(0);
            mp.start();
        }
    }
}
