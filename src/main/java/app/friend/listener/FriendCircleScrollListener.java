/*
 * Pauses image loading while the friend-circle list is moving and resumes it once the list comes
 * to rest, so images load only while the list is idle.
 */
package app.friend.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import app.image.ImageLoader;

/**
 * 好友圈列表得滑动监听
 */

public class FriendCircleScrollListener extends RecyclerView.OnScrollListener {

    public final FriendCircleActivity activity;

    public FriendCircleScrollListener(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //列表停止滑动时恢复加载图片，其他状态时暂停加载图片。
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(FriendCircleActivity.getActivity2(activity));
        } else {
            ImageLoader.pauseLoading(FriendCircleActivity.getActivity10(activity));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // No per-scroll work is done; only changes of scroll state matter here.
        super.onScrolled(recyclerView, dx, dy);

    }


}
