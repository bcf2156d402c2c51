/*
 * Ends the refresh layout's pull animation when a load finishes. Nothing is shown when a load
 * starts.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.view.LoadingView;

public class ShopManageLoadListener implements LoadingView {
    private final ShopManageActivity activity;

    public ShopManageLoadListener(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void closeLoad() {
        // closeHeaderOrFooter ends whichever of the refresh header or load-more footer is active.
        activity.mSrlCommodityListContent.closeHeaderOrFooter();
    }
}
