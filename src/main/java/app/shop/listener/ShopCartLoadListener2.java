package app.shop.listener;

import com.solsanix.shop.activity.ShopCartActivity;
import app.view.LoadingView;

public class ShopCartLoadListener2 implements LoadingView {
    public final ShopCartActivity activity;

    public ShopCartLoadListener2(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {

    }

    /**
     * Only closing a load acts on the activity, by calling mSrlContent.closeHeaderOrFooter().
     */
    @Override
    public void closeLoad() {
        activity.mSrlContent.closeHeaderOrFooter();
    }
}
