/*
 * Handles list responses for _Fragment using its pageNo. A first page replaces the adapter's data
 * and installs the empty view when nothing comes back. A later page appends, or marks the end of
 * the list when empty. A failure on page one keeps an empty view, and a failure on a later page
 * reverses ShopFragmentPagingListener's increment.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment._Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.network.ResponseObserver;

public class ShopFragmentDataCallback extends ResponseObserver {

    public final _Fragment fragment;

    public ShopFragmentDataCallback(final _Fragment fg) {
        fragment = fg;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity entity = (BaseEntity) object;
        if (fragment.pageNo == 1) {
            // The empty view is created only when the adapter has none yet. An empty first page
            // that already has one falls to setNewData with the empty list, which shows it.
            if (entity.getData() == null || (((List) entity.getData()).size() == 0 && fragment.adapter.getEmptyViewCount() == 0)) {
                fragment.adapter.setEmptyView(_Fragment.ensureEmptyView(fragment));
                fragment.adapter.setNewData(new ArrayList<>());
            } else {
                fragment.adapter.setNewData((List) entity.getData());
            }
        } else {
            // An empty later page triggers finishLoadMoreWithNoMoreData, so the footer stops
            // offering more.
            if (entity.getData() == null || ((List) entity.getData()).size() == 0) {
                fragment.mSrlContent.finishLoadMoreWithNoMoreData();
            } else {
                fragment.adapter.addData((Collection) entity.getData());
            }
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        if (fragment.pageNo == 1) {
            if (fragment.adapter.getEmptyViewCount() == 0) {
                fragment.adapter.setEmptyView(_Fragment.ensureEmptyView(fragment));
            }
        } else {
            // For example, a failed page 3 leaves pageNo at 2, so the next load-more fetches page
            // 3 again.
            fragment.pageNo--;
        }
    }


}
