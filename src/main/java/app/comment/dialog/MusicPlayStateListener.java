/*
 * Updates the play/pause icon of the clicked music item in a MusicDialogFragment as playback
 * changes. onStateChanged always sets the play icon, and onResumed sets the pause icon. The pause,
 * progress and duration callbacks do nothing.
 */
package app.comment.dialog;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.chat.input.VoiceRecorder;

public class MusicPlayStateListener implements VoiceRecorder.PlaybackListener {
    public final MusicDialogFragment fragment;

    public MusicPlayStateListener(final MusicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(final boolean playing) {
        // Only the image view is null-checked, so getClickMessage must return a non-null item
        // here.
        if (MusicDialogFragment.getClickMessage(this.fragment).getImageView() != null) {
            MusicDialogFragment.getClickMessage(this.fragment).getImageView().setImageResource(R.drawable.video_music_list_play);
        }
    }

    @Override
    public void onResumed() {
        if (MusicDialogFragment.getClickMessage(this.fragment).getImageView() != null) {
            MusicDialogFragment.getClickMessage(this.fragment).getImageView().setImageResource(R.drawable.video_music_list_pause);
        }
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onProgress(final long position, final String mediaId) {
    }

    @Override
    public void onDurationReady(final long duration, final String mediaId) {
    }
}
