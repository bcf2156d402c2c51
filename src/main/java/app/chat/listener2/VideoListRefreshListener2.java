/*
 * Serves both gestures of the grid's refresh layout. Each gesture writes the fragment's refreshing
 * flag and then calls load(), which picks a static trigger method on the fragment by videoType.
 * The flag is written before load() so it is already current when the chosen trigger runs.
 */
package app.chat.listener2;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;

/**
 * Pull and load-more of a music's, a topic's or a user's video grid: types 10/11 load the music's
 * videos, 12/13 the topic's, any other the user's videos.
 */
public class VideoListRefreshListener2 implements OnRefreshLoadMoreListener {
    public final HomeVideoListFragment fragment;

    public VideoListRefreshListener2(HomeVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.refreshing = true;
        // Only a pull sets locationRequested; a load-more leaves it as it was.
        fragment.locationRequested = true;
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.refreshing = false;
        load();
    }

    private void load() {
        // Types outside 10 to 13, such as 0, fall to the default branch and call
        // triggerNearbyLoad. For example, type 11 takes the music branch and 13 the topic branch.
        switch (fragment.videoType) {
            case 10:
            case 11:
                HomeVideoListFragment.triggerBgmLoad(fragment);
                break;
            case 12:
            case 13:
                HomeVideoListFragment.triggerTopicLoad(fragment);
                break;
            default:
                HomeVideoListFragment.triggerNearbyLoad(fragment);
                break;
        }
    }
}
