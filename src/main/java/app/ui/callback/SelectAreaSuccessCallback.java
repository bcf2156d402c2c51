/*
 * Casts the response to BaseEntity and, when its data is not null, replaces the items in the
 * activity's adapter with that data as a raw List. Null data leaves the current list unchanged.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.SelectAreaActivity;

import app.network.ResponseObserver;

import java.util.List;

public class SelectAreaSuccessCallback extends ResponseObserver {
    public final SelectAreaActivity activity;

    public SelectAreaSuccessCallback(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity baseEntity = (BaseEntity) result;
        if (baseEntity.getData() != null) {
            // setNewData swaps in the whole list rather than appending to it.
            activity.adapter.setNewData((List) baseEntity.getData());
        }
    }

}
