/*
 * Applies a page of list results to _Activity's adapter, keyed on the shared pageIndex. On the
 * excessive-handling path it clears the list for page 1 when no empty view is set, or steps
 * pageIndex back so the next load-more asks for the same page.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity._Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.network.ResponseObserver;

public class ListDataCallback extends ResponseObserver {
    public final _Activity activity;

    public ListDataCallback(_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object a) {
        BaseEntity r = (BaseEntity) a;
        // the first page replaces the list, later pages append or end loading more
        if (activity.pageIndex == 1) {
            // Null data, or an empty list while no empty view is set yet, installs the empty view;
            // an empty list with one already set goes to the else branch and just clears the rows.
            if (r.getData() == null || (((List) r.getData()).size() == 0 && activity.adapter.getEmptyViewCount() == 0)) {
                activity.adapter.setEmptyView(_Activity.callCreateEmptyView(activity));
                activity.adapter.setNewData(new ArrayList<>());
            } else {
                activity.adapter.setNewData((List) r.getData());
            }
        } else {
            if (r.getData() == null || ((List) r.getData()).size() == 0)
                activity.mSrlContent.finishLoadMoreWithNoMoreData();
            else activity.adapter.addData((Collection) r.getData());
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity r) {
        super.onHandlerExcessive(r);
        // For example, pageIndex 3 drops back to 2, so the next load-more requests page 3 again.
        if (activity.pageIndex == 1 && activity.adapter.getEmptyViewCount() == 0)
            activity.adapter.setNewData(new ArrayList<>());
        else if (activity.pageIndex > 1) activity.pageIndex--;
    }
}
