/*
 * Binds MusicDialogFragment's eight view fields to the inflated layout and sends clicks on the
 * close and clear icons to the fragment through listener objects. The constructor must run on the
 * UI thread after the layout has been inflated. The two clickable views are also kept in closeView
 * and clearView so unbind can remove their listeners. unbind nulls target first, so a second call
 * throws.
 */
package com.solsanix.chat.utils.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.chat.core.utils.view.dialog.ClearClickListener;
import app.chat.core.utils.view.dialog.CloseClickListener;

public class MusicDialogFragment_ViewBinding implements Unbinder {
    public MusicDialogFragment target;

    /**
     * Raw views kept only so unbind can remove the click listeners attached in the constructor.
     */
    public View closeView;
    public View clearView;

    @UiThread
    public MusicDialogFragment_ViewBinding(final MusicDialogFragment target, View source) {
        this.target = target;

        target.mTvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'mTvMusicTitle'", TextView.class);

        // findRequiredView followed by castView keeps the untyped View for the listener while
        // still filling the typed field. The description names both the field and onViewClicked
        // for error messages.
        View closeIcon = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(closeIcon, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = closeIcon;
        // The listener is given both this binding and the fragment.
        closeIcon.setOnClickListener(new CloseClickListener(this, target));

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mTabMusic = Utils.findRequiredViewAsType(source, R.id.tab_music, "field 'mTabMusic'", TabLayout.class);
        target.mVpMusicContent = Utils.findRequiredViewAsType(source, R.id.vp_music_content, "field 'mVpMusicContent'", ViewPager.class);

        View clearIcon = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(clearIcon, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        clearView = clearIcon;
        clearIcon.setOnClickListener(new ClearClickListener(this, target));

        target.mRvSearchMusic = Utils.findRequiredViewAsType(source, R.id.rv_search_music, "field 'mRvSearchMusic'", RecyclerView.class);
        target.mSrlSearchMusic = Utils.findRequiredViewAsType(source, R.id.srl_search_music, "field 'mSrlSearchMusic'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any field, so a failure partway through still leaves the binding marked as
        // released.
        this.target = null;

        target.mTvMusicTitle = null;
        target.mIvClose = null;
        target.mEtSearch = null;
        target.mTabMusic = null;
        target.mVpMusicContent = null;
        target.mIvClear = null;
        target.mRvSearchMusic = null;
        target.mSrlSearchMusic = null;


        // Removing the listeners drops the references they hold to this binding and the fragment.
        // The constructor always sets both views, so they are non-null here.
        closeView.setOnClickListener(null);
        closeView = null;

        clearView.setOnClickListener(null);
        clearView = null;
    }
}
