/*
 * The constructor inflates getLayoutId() and then calls init(), so both run before any subclass
 * constructor body; addToParent and removeFromParent attach and detach the one content view.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a live screen with its own layout: inflated for its parent when made (then init()
 * binds it), shown by addToParent.
 */
public abstract class AbsViewHolder {
    public Context mContext;
    public ViewGroup mParentView;
    public View mContentView;

    public AbsViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        // Passing parentView with attachToRoot false gives the view the parent's layout params
        // without adding it.
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public void addToParent() {
        // The getParent check keeps a second call from adding a view that already has a parent,
        // which addView rejects with an exception.
        if (mParentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    public void removeFromParent() {
        // Detaches the view from whatever parent holds it, not only from mParentView.
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }
}
