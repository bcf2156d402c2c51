/*
 * Gives a live dialog its content, cancel rules and window settings through four abstract hooks.
 * onAttach keeps the context, onCreateDialog builds the dialog from it, onCreateView inflates
 * getLayoutId(), and onStart hands the ready window to setWindowAttributes.
 */
package com.solsanix.chat.mvp.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A live screen's dialog: its layout, style, whether a tap outside or back cancels it, and the
 * window's size and place. It builds its own dialog in its style unless the subclass clears
 * createDialog first, which leaves the dialog to DialogFragment.
 */
public abstract class AbsDialogFragment extends DialogFragment {
    public Context mContext;
    public View mRootView;
    /**
     * Read only in onCreateDialog, so a subclass must clear it before the dialog is created, for
     * example in its constructor or onCreate.
     */
    public boolean createDialog = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext is already set here because the fragment lifecycle runs onAttach before
        // onCreateDialog.
        Dialog dialog = createDialog ? new Dialog(mContext, getDialogStyle()) : super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs on every start, so the window settings are applied again each time the fragment
            // comes back to the foreground.
            setWindowAttributes(getDialog().getWindow());
        }
    }

    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract boolean canCancel();

    public abstract void setWindowAttributes(Window window);
}
