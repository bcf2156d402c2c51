/*
 * Applies video list responses to the fragment in two modes, chosen by fragment.refreshing. A
 * refresh replaces the list, shows the empty view when there is no data, and caches the response
 * as JSON per video type. A load-more appends the page and decides whether paging has ended.
 */
package app.chat.listener2;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

/**
 * 封装网络数据处理
 */

public class VideoListDataHandler extends ResponseObserver{
    public final VideoListFragment fragment;

    public VideoListDataHandler(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity entity = (BaseEntity) data;
        if (fragment.refreshing) {
            if (entity.getData() != null ) {
                List videoItems = (List) entity.getData();
                fragment.setVideoItems(videoItems);
                fragment.getAdapter().setNewData(videoItems);
                // The response time is stamped on the entity before it is serialized to the cache
                // below.
                entity.setResponseTime(System.currentTimeMillis());
            } else {
                ArrayList emptyItems = new ArrayList<>();
                fragment.setVideoItems(emptyItems);
                fragment.getAdapter().setNewData(emptyItems);
                // Setting the empty list back on the entity makes the cached JSON hold an empty
                // list instead of null data.
                entity.setData(fragment.getVideoItems());
                // The count check keeps the empty view from being set again on every empty
                // refresh.
                if (fragment.getAdapter().getEmptyViewCount() == 0) {
                    fragment.getAdapter().setEmptyView(fragment.accessEmptyView());
                }
            }

            // Both refresh branches reach this cache write; load-more pages are never cached.
            fragment.invokeSaveVideoCache(fragment.getVideoType(), new Gson().toJson(entity));
        } else {
            Timber.d("朋友圈在家更多加载更多");
            // Any returned page is appended; unless type is 2, a short page also ends loading. For example,
            // with a page size of 10 and 7 items, the 7 are added and finishLoadMoreWithNoMoreData() is called.
            if (entity.getData() != null) {
                fragment.getAdapter().addData((Collection) entity.getData());
            }
            // Null data also ends paging. Type 2 never ends on a short page, so only null data
            // stops its load-more.
            if (entity.getData() == null || (fragment.getVideoType() != 2
                    && ((List) entity.getData()).size() < fragment.getPageSize())) {
                fragment.mSrlVideoList.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity t) {
        // After the base handling, an excessive response during a refresh shows the empty view if
        // none is set. During load-more, nothing else happens.
        super.onHandlerExcessive(t);
        if (fragment.refreshing && fragment.getAdapter().getEmptyViewCount() == 0) {
            fragment.getAdapter().setEmptyView(fragment.accessEmptyView());
        }
    }

}
