/*
 * Applies one page of moments to ConditionFragment. On the first page it replaces the adapter data
 * and, when the fragment has a cache key, saves the whole response as JSON in shared preferences;
 * a missing list shows the empty view instead. On later pages it appends the items, or on an empty
 * page tells the refresh layout that there is no more data. A handled error on the first page also
 * shows the empty view.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.circle.ContainFriendCircleEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.SpUtil;

import java.util.List;

import timber.log.Timber;

public class ConditionLoadCallback extends ResponseObserver {
    public final ConditionFragment fragment;

    public ConditionLoadCallback(ConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity baseEntity = (BaseEntity) t;
        if (ConditionFragment.isFirstPage(fragment)) {
            if (baseEntity.getData() != null && ((ContainFriendCircleEntity) baseEntity.getData()).getMomentInfoList() != null) {
                BaseQuickAdapter adapter = ConditionFragment.getAdapter(fragment);
                List<FriendCircleBean> momentInfoList = ((ContainFriendCircleEntity) baseEntity.getData()).getMomentInfoList();
                ConditionFragment.setMoments(fragment, momentInfoList);
                adapter.setNewData(momentInfoList);
                // The time is stamped just before caching, so the stored JSON records when this
                // page arrived.
                baseEntity.setResponseTime(System.currentTimeMillis());
                if (ConditionFragment.getCacheKey(fragment) != null) {
                    SpUtil.putString(ConditionFragment.getCacheContext(fragment), ConditionFragment.getCacheKey(fragment), new Gson().toJson(baseEntity));
                }

            } else {
                //无朋友圈内容，显示空布局
                if (ConditionFragment.getAdapter(fragment).getEmptyViewCount() == 0)
                    ConditionFragment.getAdapter(fragment).setEmptyView(ConditionFragment.getEmptyView(fragment));

            }
        } else {
            Timber.d("朋友圈在家更多加载更多");
            // On later pages, a null list and a zero-size list both end paging. The first page
            // checks only for null, so a zero-size first page replaces the data with an empty list
            // and does not show the empty view.
            if (baseEntity.getData() != null && ((ContainFriendCircleEntity) baseEntity.getData()).getMomentInfoList() != null && ((ContainFriendCircleEntity) baseEntity.getData()).getMomentInfoList().size() != 0) {
                BaseQuickAdapter adapter = ConditionFragment.getAdapter(fragment);
                List<FriendCircleBean> momentInfoList = ((ContainFriendCircleEntity) baseEntity.getData()).getMomentInfoList();
                ConditionFragment.setMoments(fragment, momentInfoList);
                adapter.addData(momentInfoList);
            } else {
                //已加载全部
                fragment.mSrlCondition.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity baseEntity) {
        // Base handling runs first; this override only adds the empty view for a failed first
        // page.
        super.onHandlerExcessive(baseEntity);
        if (ConditionFragment.isFirstPage(fragment)) {
            // The count check stops a second empty view from being set when one is already
            // attached.
            if (ConditionFragment.getAdapter(fragment).getEmptyViewCount() == 0)
                ConditionFragment.getAdapter(fragment).setEmptyView(ConditionFragment.getEmptyView(fragment));
        }
    }
}
