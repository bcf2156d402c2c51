/*
 * Ties the goods adapter's recalculation callback to the order confirmation screen, so each onCalc
 * from the adapter recomputes and shows the order price.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.adapter.ConfirmGoodsAdapter;

public class ConfirmGoodsAdapterListener implements ConfirmGoodsAdapter.OnCalcListener {
    public final ConfirmOrderActivity activity;

    public ConfirmGoodsAdapterListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalc() {
        ConfirmOrderActivity.updatePriceOf(activity);
    }
}
