/*
 * Applies a successful video list response to the fragment, choosing the path by the fragment's
 * refreshing flag. A refresh replaces the list on both the fragment and its adapter, using an
 * empty list when the response has no data. A load-more appends and ends load-more once a page
 * comes back short. The refresh path never marks the end of data.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoListSuccessCallback extends ResponseObserver {
    public final HomeVideoListFragment homeVideoListFragment;

    public HomeVideoListSuccessCallback(HomeVideoListFragment homeVideoListFragment) {
        this.homeVideoListFragment = homeVideoListFragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<List<VideoItemEntity>> entity = (BaseEntity) o;
        if (homeVideoListFragment.isRefreshing()) {
            if (entity.getData() != null) {
                BaseQuickAdapter adapter = homeVideoListFragment.getVideoAdapter();
                HomeVideoListFragment fragment = homeVideoListFragment;
                List<VideoItemEntity> data = entity.getData();
                fragment.setVideoList(data);
                adapter.setNewData(data);
                // The timestamp is written to the response object after the list is applied;
                // nothing in this callback reads it afterwards.
                entity.setResponseTime(System.currentTimeMillis());
            } else {
                BaseQuickAdapter adapter = homeVideoListFragment.getVideoAdapter();
                HomeVideoListFragment fragment = homeVideoListFragment;
                // A fresh empty list keeps the fragment's list and the adapter's list non-null and
                // shared.
                List<VideoItemEntity> list = new ArrayList<>();
                fragment.setVideoList(list);
                adapter.setNewData(list);
            }
        } else {
            // Items are appended whenever present; when the page holds fewer than getPageSize()
            // items, finishLoadMoreWithNoMoreData() is called as well.
            if (entity.getData() != null && entity.getData().size() >= homeVideoListFragment.getPageSize()) {
                homeVideoListFragment.getVideoAdapter().addData(entity.getData());
            } else {
                if (entity.getData() != null) {
                    homeVideoListFragment.getVideoAdapter().addData(entity.getData());
                }
                // With a page size of 10, a page of 10 items only appends, a page of 4 items
                // appends and stops load-more, and null data only stops load-more.
                homeVideoListFragment.mSrlFriendVideoList.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
