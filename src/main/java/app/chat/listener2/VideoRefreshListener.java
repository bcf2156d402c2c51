package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

import i.O.a.b.a.j_2;
import i.O.a.b.g.e_2;

public class VideoRefreshListener implements e_2 {
    public final VideoListFragment fragment;

    public VideoRefreshListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onLoadMore(@b.b.H j_2 refreshLayout) {
        // Load more clears the refreshing flag before loading, and refresh sets it. The flag must
        // be set before the load call.
        VideoListFragment.setRefreshing(fragment, false);
        VideoListFragment.invokeLoadVideoItems(fragment);
    }

    @Override
    public void onRefresh(@b.b.H j_2 refreshLayout) {
        VideoListFragment.setRefreshing(fragment, true);
        VideoListFragment.invokeLoadVideoItems(fragment);
        // Only video type 1 also reloads the follow list on refresh.
        if (VideoListFragment.getVideoType(fragment) == 1) {
            VideoListFragment.invokeRequestFollowList(fragment);
        }
        VideoListFragment.setNeedLocation(fragment, true);
    }
}
