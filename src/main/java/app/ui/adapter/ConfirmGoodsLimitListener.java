/*
 * Shows toasts when a quantity control on the order confirmation list hits a limit. Inventory,
 * minimum and buy maximum each have their own string resource, followed by the limit number. For
 * example, max 10 shows the maximum message then "10".
 */
package app.ui.adapter;

import com.solsanix.shop.R;
import com.solsanix.shop.adapter.ConfirmGoodsAdapter;
import com.solsanix.shop.custom.AddSubUtils;

import app.util2.ToastUtils;

public class ConfirmGoodsLimitListener implements AddSubUtils.OnNumberLimitListener {
    public final ConfirmGoodsAdapter adapter;

    public ConfirmGoodsLimitListener(ConfirmGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInventoryExceeded(int inventory) {
        ToastUtils.show(adapter.contextOf().getString(R.string.shop_cannot_exceed_current_inventory) + inventory);
    }

    @Override
    public void onMinExceeded(int min) {
        ToastUtils.show(adapter.contextOf().getString(R.string.shop_cannot_less_than_min) + min);
    }

    @Override
    public void onBuyMaxExceeded(int max) {
        ToastUtils.show(adapter.contextOf().getString(R.string.shop_cannot_exceed_max) + max);
    }
}
