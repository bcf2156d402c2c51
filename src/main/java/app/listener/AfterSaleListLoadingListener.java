/*
 * Loading view for the buyer after-sale list that leaves progress display to the fragment's
 * refresh layout. On close it only ends the header or footer animation that is showing.
 */
package app.listener;

import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;

import app.view.LoadingView;

public class AfterSaleListLoadingListener implements LoadingView {

    public final AfterSaleListForBuyerFragment fragment;

    public AfterSaleListLoadingListener(AfterSaleListForBuyerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Start does nothing. Closing only calls closeHeaderOrFooter on the refresh layout.
     */
    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        fragment.mSrlContent.closeHeaderOrFooter();
    }
}
