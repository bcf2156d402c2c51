/*
 * Receives the music list response and passes its data list to MusicDialogFragment.doSetupTabs for
 * the given fragment, with no null check on the data.
 */
package app.comment.dialog;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.network.ResponseObserver;

import java.util.List;

public class MusicListSetCallback extends ResponseObserver {
    public final MusicDialogFragment fragment;

    public MusicListSetCallback(final MusicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(final Object o) {
        // Unchecked casts: a response that is not a BaseEntity throws ClassCastException here.
        MusicDialogFragment.doSetupTabs(this.fragment, (List) ((BaseEntity) o).getData());
    }
}
