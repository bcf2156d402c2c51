/*
 * Applies one page of the following list to the fragment. The fragment's refreshing flag chooses
 * replace or append, and a short page tells the refresh layout there is nothing more to load.
 */
package app.chat.feature.main.ui.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseObserver;

/**
 * Shows one page of the following list (010214): a refresh replaces the rows, a load-more appends
 * them, and a page shorter than pageSize ends loading more.
 */
public class ConcernListLoadCallback extends ResponseObserver {
    public final ConcernListFragment fragment;

    public ConcernListLoadCallback(ConcernListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // The response must be a BaseEntity of a list; anything else fails the cast.
        List<FansOrConcernItemEntity> page = ((BaseEntity<List<FansOrConcernItemEntity>>) o).getData();
        // A missing list becomes empty, so it also ends load-more, since its size of 0 is below
        // pageSize.
        if (page == null) {
            page = new ArrayList<>();
        }
        if (fragment.refreshing) {
            // entities and the adapter then share the same list object.
            fragment.entities = page;
            fragment.adapter.setNewData(page);
        } else {
            fragment.adapter.addData(page);
        }
        // With pageSize 20, a page of 12 rows stops further load-more.
        if (page.size() < fragment.pageSize) {
            fragment.mSrlConcernList.finishLoadMoreWithNoMoreData();
        }
    }
}
