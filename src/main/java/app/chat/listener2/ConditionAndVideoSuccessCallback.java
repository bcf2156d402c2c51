/*
 * Handles a successful feed response by unwrapping each Live2Entity into its
 * ConditionAndVideoEntity record and putting the records into the fragment's adapter. The
 * fragment's page number decides the mode: page 1 replaces the list and stores it on the fragment,
 * and any later page appends. Item types are assigned through the fragment before the adapter sees
 * the rows, and a short page ends load-more.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.entity.Live2Entity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class ConditionAndVideoSuccessCallback extends ResponseObserver {
    public final ConditionAndVideoFragment conditionAndVideoFragment;

    public ConditionAndVideoSuccessCallback(ConditionAndVideoFragment conditionAndVideoFragment) {
        this.conditionAndVideoFragment = conditionAndVideoFragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity<List<Live2Entity>> entity = (BaseEntity) o;
        List<ConditionAndVideoEntity> entityList = new ArrayList<>();
        // A null data list is replaced with an empty one so the loop and the size check below need
        // no null check; on page 1 an empty page then clears the list.
        if (entity.getData() == null) {
            entity.setData(new ArrayList<>());
        }
        for (Live2Entity live2Entity : entity.getData()) {
            entityList.add(live2Entity.getRecord());
        }
        if (conditionAndVideoFragment.getPageNo() == 1) {
            BaseQuickAdapter conditionAndVideoAdapter = conditionAndVideoFragment.getAdapter();
            ConditionAndVideoFragment fragment = conditionAndVideoFragment;
            ConditionAndVideoFragment.callAssignItemTypes(conditionAndVideoFragment, entityList);
            // The fragment and the adapter receive the same list instance.
            fragment.setEntities(entityList);
            conditionAndVideoAdapter.setNewData(entityList);
        } else {
            BaseQuickAdapter conditionAndVideoAdapter = conditionAndVideoFragment.getAdapter();
            ConditionAndVideoFragment.callAssignItemTypes(conditionAndVideoFragment, entityList);
            conditionAndVideoAdapter.addData(entityList);
        }
        // A page shorter than the page size calls finishLoadMoreWithNoMoreData(), e.g. 3 items when the page size is 10. An
        // empty page always does.
        if (entity.getData().size() < conditionAndVideoFragment.getPageSize()) {
            conditionAndVideoFragment.mSrlLive2.finishLoadMoreWithNoMoreData();
        }
    }
}
