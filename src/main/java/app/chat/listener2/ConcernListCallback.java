/*
 * Turns a successful response into a status change on one concern-list row. The response is cast
 * to BaseEntity, its data is cast to an Integer status, and the status is written onto the item at
 * the fragment's selected position.
 */
package app.chat.listener2;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;

import app.network.ResponseObserver;

public  class ConcernListCallback extends ResponseObserver {


    public final ConcernListFragment fragment;

    public ConcernListCallback(ConcernListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity entity = (BaseEntity) t;
        FansOrConcernItemEntity item = ConcernListFragment.getAdapter(fragment).getItem(ConcernListFragment.getSelectedPosition(fragment));
        // When the selected position has no item, nothing is changed. Otherwise only that row is
        // redrawn, not the whole list.
        if(item!=null){
            item.setStatus((Integer) entity.getData());
            ConcernListFragment.getAdapter(fragment).refreshNotifyItemChanged(ConcernListFragment.getSelectedPosition(fragment));
        }
    }
}
