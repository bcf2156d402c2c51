/*
 * Ends playback when the media player reports completion. It sets the owner's state to 310, stops
 * and releases the player, rewinds the seek bar to 0 if there is one, and calls the playback
 * listener with true.
 */
package app.chat.input;

import android.media.MediaPlayer;

import timber.log.Timber;

public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceRecorder owner;

    public AudioCompletionListener(VoiceRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Timber.i("onCompletion");
        VoiceRecorder.setState(owner, 310);
        // Cancels any queued tick; after the state change a tick would not reschedule itself
        // anyway.
        VoiceRecorder.getHandler(owner).removeMessages(100);
        VoiceRecorder.getPlayer(owner).stop();
        // After release this player cannot be reused, so the owner needs a new one for the next
        // playback.
        VoiceRecorder.getPlayer(owner).release();
        if (VoiceRecorder.getSeekBar(owner) != null) {
            VoiceRecorder.getSeekBar(owner).setProgress(0);
        }
        if (VoiceRecorder.getPlaybackListener(owner) != null) {
            VoiceRecorder.getPlaybackListener(owner).onStateChanged(true);
        }
    }
}
