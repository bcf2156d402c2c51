// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): the draggable adapter base.
// The app drags nothing, so it is the plain quick adapter under this name.
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * No drag or swipe here: the library's enableDragItem and enableSwipeItem are absent.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
