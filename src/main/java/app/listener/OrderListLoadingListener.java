package app.listener;

import com.solsanix.shop.fragment.OrderListForSaleFragment;

import app.view.LoadingView;

public class OrderListLoadingListener implements LoadingView {

    public final OrderListForSaleFragment fragment;

    public OrderListLoadingListener(OrderListForSaleFragment fragment) {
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
