/*
 * Adapts AddShopWindowActivity to LoadingView so the end of a request can stop its refresh
 * layout's header or footer animation, whichever gesture started it.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AddShopWindowActivity;

import app.view.LoadingView;

/**
 * Only closeLoad acts, calling mSrlContent.closeHeaderOrFooter(); startLoad is a no-op.
 */
public class AddShopLoadingListener implements LoadingView{
    public final AddShopWindowActivity activity;

    public AddShopLoadingListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closeLoad() {
        activity.mSrlContent.closeHeaderOrFooter();
    }

    @Override
    public void startLoad() {

    }
}
