/*
 * Merges a page of InteractEntity results into the activity's list and adapter. The activity's
 * isLoadingMore flag decides whether the page replaces the data or is appended.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.InteractEntity;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of interactions: a refresh (loadingMore true) replaces the list, a load-more appends;
 * a page shorter than pageSize ends loading more.
 */
public class InteractDataCallback extends ResponseObserver {
    public final InteractActivity activity;

    public InteractDataCallback(InteractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        List<InteractEntity> data = ((BaseEntity<List<InteractEntity>>) o).getData();
        // A null page counts as empty, which also ends loading more.
        if (data == null) {
            data = new ArrayList<>();
        }
        // When the flag is true, both the activity's list and the adapter data are replaced; when
        // it is false, the page is appended to the adapter only.
        if (InteractActivity.isLoadingMore(activity)) {
            InteractActivity.setInteractEntities(activity, data);
            InteractActivity.getAdapter(activity).setNewData(data);
        } else {
            InteractActivity.getAdapter(activity).addData(data);
        }
        // With a pageSize of 20, a page of 12 items, or of 0, marks that no more data exists. A
        // full page of 20 leaves loading more on.
        if (data.size() < InteractActivity.getPageSize(activity)) {
            activity.mSrlInteract.finishLoadMoreWithNoMoreData();
        }
    }
}
