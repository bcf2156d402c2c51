/*
 * Sends debounced clicks on one music sheet view to the fragment's shared onViewClicked. The base
 * class drops rapid repeat taps first.
 */
package app.chat.core.utils.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment_ViewBinding;

/**
 * Debounced click on the music sheet's clear icon; the view goes to onViewClicked.
 */
public class ClearClickListener extends DebouncingOnClickListener {

    public final MusicDialogFragment_ViewBinding binding;
    public final MusicDialogFragment fragment;

    public ClearClickListener(MusicDialogFragment_ViewBinding binding, MusicDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The fragment's onViewClicked serves several listeners and tells them apart by the view
     * passed; binding is not read.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
