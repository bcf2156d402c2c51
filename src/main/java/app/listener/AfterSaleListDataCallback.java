/*
 * Applies one page of buyer after-sale results to the fragment's adapter. The fragment's shared
 * pageNo decides whether to replace or append, and it is rolled back when a later page fails.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;

import java.util.Collection;
import java.util.List;

import app.network.ResponseObserver;

public class AfterSaleListDataCallback extends ResponseObserver {

    public final AfterSaleListForBuyerFragment fragment;

    public AfterSaleListDataCallback(AfterSaleListForBuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        BaseEntity result = (BaseEntity) retVal;
        // Page 1 replaces the list, even with null data. A later page appends only non-empty data;
        // otherwise the refresh layout is told that no more data remains.
        if (fragment.pageNo == 1) fragment.adapter.setNewData((List) result.getData());
        else if (null != result.getData() && ((List) result.getData()).size() != 0) fragment.adapter.addData((Collection) result.getData());
        else fragment.mSrlContent.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onHandlerExcessive(BaseEntity excessive) {
        super.onHandlerExcessive(excessive);
        // If page 1 fails, the list is cleared. If page 3 fails, pageNo drops back to 2, so the
        // next load-more asks for page 3 again.
        if (fragment.pageNo == 1) fragment.adapter.setNewData(null);
        else fragment.pageNo--;
    }
}
