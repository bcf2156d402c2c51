/*
 * Shows toasts when a cart quantity control reaches a limit. The inventory and minimum messages
 * are a string resource followed by the limit. For example, inventory 5 shows that text then "5".
 * Reaching the buy maximum shows nothing.
 */
package app.ui.adapter;

import com.solsanix.shop.R;
import com.solsanix.shop.adapter.CartAdapter2;
import com.solsanix.shop.custom.AddSubUtils;

import app.util2.ToastUtils;

public class CartAdapterLimitListener implements AddSubUtils.OnNumberLimitListener {
    public final CartAdapter2 adapter;

    public CartAdapterLimitListener(CartAdapter2 adapter) {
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
    }
}
