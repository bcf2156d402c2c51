/*
 * Response observer whose success handler only notifies the after-sale fragment's parent activity.
 * It never reads the returned value and leaves failure handling to ResponseObserver.
 */
package app.listener;

import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import app.network.ResponseObserver;

public class AfterSaleDetailsRefreshCallback extends ResponseObserver {

    public final AfterSaleDetailsForSellerFragment fragment;

    public AfterSaleDetailsRefreshCallback(AfterSaleDetailsForSellerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object retVal) {
        AfterSaleDetailsForSellerFragment.notifyParentActivity(fragment);
    }
}
