/*
 * LoadingView for OrderListFragment. startLoad shows no indicator, and closeLoad ends whichever
 * refresh header or load-more footer is open.
 */
package app.listener;

import com.solsanix.shop.fragment.OrderListFragment;

import app.view.LoadingView;

/**
 * 订单分页加载数据监听
 * <p>
 * Load Data listener For {@link OrderListFragment}
 */
public class OrderListLoadListener implements LoadingView {

    public final OrderListFragment fragment;

    public OrderListLoadListener(final OrderListFragment frag) {
        fragment = frag;
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void closeLoad() {
        fragment.mSrlContent.closeHeaderOrFooter();
    }
}
