/*
 * Shows toasts when a child cart row's quantity control reaches the inventory limit or the
 * minimum, appending the limit number to a string resource. Reaching the buy maximum shows
 * nothing.
 */
package app.ui.adapter;

import com.solsanix.shop.R;
import com.solsanix.shop.adapter.CartChildAdapter;
import com.solsanix.shop.custom.AddSubUtils;

import app.util2.ToastUtils;

public class CartChildLimitListener implements AddSubUtils.OnNumberLimitListener {
    public final CartChildAdapter adapter;

    public CartChildLimitListener(CartChildAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInventoryExceeded(int quantity) {
        ToastUtils.show(adapter.contextOf().getString(R.string.shop_cannot_exceed_current_inventory) + quantity);
    }

    @Override
    public void onMinExceeded(int min) {
        ToastUtils.show(adapter.contextOf().getString(R.string.shop_cannot_less_than_min) + min);
    }

    @Override
    public void onBuyMaxExceeded(int max) {
    }
}
