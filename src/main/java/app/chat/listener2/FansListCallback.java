/*
 * Applies one page of the fan-list response. On a refresh it replaces both the fragment's list and
 * the adapter data; otherwise it appends the page. Any page shorter than pageSize ends load-more
 * on the refresh layout.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansListCallback extends ResponseObserver {
    private final FansListFragment fragment;

    public FansListCallback(FansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<List<FansOrConcernItemEntity>> resultDTO = (BaseEntity<List<FansOrConcernItemEntity>>) o;
        List<FansOrConcernItemEntity> resultData = resultDTO.getData();
        // 初始第一次刷新
        if (FansListFragment.isRefresh(fragment)) {
            // 数据为空
            if (resultData == null) {
                // A null page becomes an empty list, so a refresh clears the old rows and the size
                // check below can't throw.
                resultData = new ArrayList<>();
            }
            // 数据重置
            BaseQuickAdapter adapter = FansListFragment.getAdapter(fragment);
            // The fragment and the adapter are given the same list object.
            FansListFragment.setDataList(fragment, resultData);
            adapter.setNewData(resultData);
        } else {
            // 加载更多
            if (resultData == null) {
                resultData = new ArrayList<>();
            }
            FansListFragment.getAdapter(fragment).addData(resultData);
        }
        // 数据小于一页
        if (resultData.size() < fragment.pageSize) {
            fragment.mSrlFansList.finishLoadMoreWithNoMoreData();
        }
    }
}
