/*
 * Switches the goods screen to its loading state when a load starts.
 */
package app.shop.listener;

import com.solsanix.shop.activity.GoodsActivity;

import app.ui.state.LoadingStateLayout;
import app.view.LoadingView;

public class GoodsLoadingCallback implements LoadingView {
    public final GoodsActivity activity;

    public GoodsLoadingCallback(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {
        GoodsActivity.getHelper(activity).showCallback(LoadingStateLayout.class);
    }

    @Override
    public void closeLoad() {
    }
}
