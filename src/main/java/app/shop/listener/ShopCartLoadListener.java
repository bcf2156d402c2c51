package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity2;

import app.view.LoadingView;

/**
 * 购物车加载状态监听
 */
public class ShopCartLoadListener implements LoadingView {
    private final ShopCartActivity2 activity;

    public ShopCartLoadListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // Starting a load shows nothing extra. Only closing calls closeHeaderOrFooter() on mSrlContent.
        activity.mSrlContent.closeHeaderOrFooter();
    }
}
