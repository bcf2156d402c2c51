/*
 * Connects pull-to-refresh and load-more on the video list to the fragment's loader. Each one sets
 * a refreshing flag on the fragment before calling invokeLoadVideoItems: false for load-more and
 * true for refresh.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class VideoRefreshListener implements OnRefreshLoadMoreListener {
    public final VideoListFragment fragment;

    public VideoRefreshListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        VideoListFragment.setRefreshing(fragment, false);
        VideoListFragment.invokeLoadVideoItems(fragment);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        VideoListFragment.setRefreshing(fragment, true);
        VideoListFragment.invokeLoadVideoItems(fragment);
        // Only video type 1 also requests the follow list on refresh. needLocation is set to true
        // after every refresh, whatever the type.
        if (VideoListFragment.getVideoType(fragment) == 1) {
            VideoListFragment.invokeRequestFollowList(fragment);
        }
        VideoListFragment.setNeedLocation(fragment, true);
    }
}
