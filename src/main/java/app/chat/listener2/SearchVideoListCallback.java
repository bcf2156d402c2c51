/*
 * Applies a video search response. It saves the scroll id, replaces the video list and adapter
 * data on a refresh or appends on load-more, and ends load-more when the page is missing or short.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.entity.VideoEntity;
import com.solsanix.chat.mvp.ui.fragment.SearchVideoListFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索视频列表
 */
public class SearchVideoListCallback extends ResponseObserver {
    private final SearchVideoListFragment fragment;

    public SearchVideoListCallback(SearchVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<VideoEntity> resultDTO = (BaseEntity<VideoEntity>) o;
        // scrollId
        if (resultDTO.getData() != null) {
            fragment.setScrollId(resultDTO.getData().getScrollId());
        }
        // 初始第一次刷新
        if (fragment.isRefreshing()) {
            if (resultDTO.getData() != null && resultDTO.getData().getVideoList() != null) {
                BaseQuickAdapter adapter = fragment.getAdapter();
                List<VideoItemEntity> videoItemEntities = resultDTO.getData().getVideoList();
                fragment.setVideos(videoItemEntities);
                adapter.setNewData(videoItemEntities);
            } else {
                BaseQuickAdapter adapter = fragment.getAdapter();
                List<VideoItemEntity> emptyList = new ArrayList<>();
                fragment.setVideos(emptyList);
                adapter.setNewData(emptyList);
            }
        } else {
            // 加载更多
            if (resultDTO.getData() != null && resultDTO.getData().getVideoList() != null) {
                List<VideoItemEntity> newData = resultDTO.getData().getVideoList();
                fragment.getAdapter().addData(newData);
            }
        }


        // 视频小于一页
        if (resultDTO.getData() == null || resultDTO.getData().getVideoList() == null ||
                resultDTO.getData().getVideoList().size() < fragment.getPageSize()) {
            fragment.mSrlSearchVideoList.finishLoadMoreWithNoMoreData();
        }
    }
}
