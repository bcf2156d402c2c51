/*
 * After a successful delete, removes the first video number from the fragment's list and has the
 * fragment request video numbers again.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.VideoFragment;

import app.network.ResponseObserver;

public class VideoDeleteCallback extends ResponseObserver {
    private final VideoFragment fragment;

    public VideoDeleteCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // Requires a non-empty list, because remove(0) throws on an empty one.
        VideoFragment.getVideoNos(fragment).remove(0);
        VideoFragment.invokeRequestVideoNo(fragment);
    }
}
