/*
 * Response observer for loading the seller after-sale details. On success it stores the response
 * data on the fragment, renders the details, and then switches the status layout to its success
 * state. On an excessive-response result it runs the base handling and shows the error state
 * instead.
 */
package app.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.entity.AfterOrderEntity;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import app.network.ResponseObserver;
import app.ui.state.ErrorStateLayout;

public class AfterSaleDetailsLoadCallback extends ResponseObserver {

    public final AfterSaleDetailsForSellerFragment fragment;

    public AfterSaleDetailsLoadCallback(AfterSaleDetailsForSellerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        BaseEntity result = (BaseEntity) retVal;
        // The cast expects the response data to be an AfterOrderEntity; any other type throws
        // ClassCastException.
        fragment.orderEntity = (AfterOrderEntity) result.getData();
        AfterSaleDetailsForSellerFragment.displayDetails(fragment);
        AfterSaleDetailsForSellerFragment.getStatusLayout(fragment).showCallback(com.kingja.loadsir.callback.SuccessCallback.class);
    }

    @Override
    public void onHandlerExcessive(BaseEntity excessive) {
        // The base handling runs first, then the screen switches to the error layout.
        super.onHandlerExcessive(excessive);
        AfterSaleDetailsForSellerFragment.getStatusLayout(fragment).showCallback(ErrorStateLayout.class);
    }
}
