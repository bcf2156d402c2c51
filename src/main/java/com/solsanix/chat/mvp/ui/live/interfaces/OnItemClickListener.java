/*
 * Receives the tapped item together with its position in the list.
 */
package com.solsanix.chat.mvp.ui.live.interfaces;

/** A tap on one item of a list. */
public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
