/*
 * Binds the full-screen video activity's player view: the constructor finds jzvdstd_video under
 * the given root, checks it is a MyjzvdStd and stores it in mJzvdstdVideo; unbind clears that
 * field and the target.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyjzvdStd;

public class FullVideoActivity_ViewBinding implements Unbinder {
    public FullVideoActivity target;

    @UiThread
    public FullVideoActivity_ViewBinding(FullVideoActivity target) {
        // The window's decor view is used as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullVideoActivity_ViewBinding(FullVideoActivity target, View source) {
        this.target = target;

        target.mJzvdstdVideo = Utils.findRequiredViewAsType(source, R.id.jzvdstd_video, "field 'mJzvdstdVideo'", MyjzvdStd.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullVideoActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJzvdstdVideo = null;
    }
}
