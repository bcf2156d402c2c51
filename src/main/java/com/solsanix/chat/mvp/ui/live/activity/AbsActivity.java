/*
 * Maps BaseActivity's setup hooks onto two abstract ones: initView returns getLayoutId, and
 * initData calls main, so subclasses implement only those two. setTitle writes to mCustomToolBar
 * when there is one, and otherwise to the standard activity title.
 */
package com.solsanix.chat.mvp.ui.live.activity;

import android.os.Bundle;

import com.nordelor.common.base.BaseActivity;

/** A live screen: its layout (getLayoutId) and what it does once shown (main). */
public abstract class AbsActivity extends BaseActivity {

    public abstract int getLayoutId();

    public abstract void main();

    @Override
    public int initView(Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main();
    }

    /** The title in the screen's tool bar. */
    public void setTitle(String title) {
        if (mCustomToolBar != null) {
            mCustomToolBar.setCenterText(title);
        } else {
            super.setTitle(title);
        }
    }
}
