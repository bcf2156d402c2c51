/*
 * Callbacks a push view holder sends its screen; AbsLivePushViewHolder holds one such listener and
 * drops it on release.
 */
package com.solsanix.chat.mvp.ui.live.interfaces;

/** What a push view holder tells its screen: the preview showed, the push started or failed. */
public interface LivePushListener {
    void onPreviewStart();

    void onPushStart();

    void onPushFailed();
}
