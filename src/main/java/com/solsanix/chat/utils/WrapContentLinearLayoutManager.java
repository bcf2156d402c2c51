/*
 * A LinearLayoutManager whose layout pass catches exceptions: any Exception thrown while the
 * RecyclerView lays out its children is printed and dropped instead of propagating, so the list
 * stays as far as that pass got.
 */
package com.solsanix.chat.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {


    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception and its subclasses are caught; Error subclasses still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            //这里可以不打印
            e.printStackTrace();
        }
    }
}
