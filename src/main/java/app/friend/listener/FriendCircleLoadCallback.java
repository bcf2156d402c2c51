/*
 * Receives one page of moments as a BaseEntity wrapping ContainFriendCircleEntity. On a refresh it
 * also loads the owner's avatar and nickname into the header views. Each list passes through
 * FriendCircleActivity.prepareItemsFor before it reaches the adapter. An empty load-more page
 * marks the refresh layout as having no more data.
 */
package app.friend.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.circle.ContainFriendCircleEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import app.image.ImageLoader;
import timber.log.Timber;
import app.network.ResponseObserver;

import java.util.List;

/**
 * Handles a page of moments. One branch replaces the list and the other appends to it, depending
 * on isRefreshing.
 */
public class FriendCircleLoadCallback extends ResponseObserver {

    public final FriendCircleActivity activity;

    public FriendCircleLoadCallback(FriendCircleActivity friendCircleActivity) {
        this.activity = friendCircleActivity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<ContainFriendCircleEntity> baseEntity = (BaseEntity<ContainFriendCircleEntity>) data;
        // A response with no data body is dropped with no UI change, and the refresh layout is not
        // told that the load ended.
        if (baseEntity.getData() == null) {
            return;
        }
        if (FriendCircleActivity.isRefreshing(activity)) {
            // A null list on refresh leaves the header and the current rows untouched, while an
            // empty list still goes through and clears the rows.
            if (baseEntity.getData() != null && baseEntity.getData().getMomentInfoList() != null) {
                ImageLoader.loadAvatar(FriendCircleActivity.getActivity13(activity), baseEntity.getData().getHeadpicImg(), FriendCircleActivity.getHeadUserIcon(activity));
                FriendCircleActivity.getHeadUserName(activity).setText(baseEntity.getData().getNickName());
                BaseQuickAdapter adapter = FriendCircleActivity.getAdapter(activity);
                List<FriendCircleBean> momentInfoList = baseEntity.getData().getMomentInfoList();
                FriendCircleActivity.prepareItemsFor(activity, momentInfoList);
                adapter.setNewData(momentInfoList);
            }
        } else {
            Timber.d("朋友圈在家更多加载更多");
            if (baseEntity.getData().getMomentInfoList() != null && baseEntity.getData().getMomentInfoList().size() != 0) {
                BaseQuickAdapter adapter = FriendCircleActivity.getAdapter(activity);
                List<FriendCircleBean> momentInfoList = baseEntity.getData().getMomentInfoList();
                FriendCircleActivity.prepareItemsFor(activity, momentInfoList);
                adapter.addData(momentInfoList);
            } else {
                // Reached for a null or empty page, marking the end of the list for load-more.
                FriendCircleActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
            }
        }
    }
}
