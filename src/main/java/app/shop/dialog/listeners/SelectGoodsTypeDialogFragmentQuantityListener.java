/*
 * Limit listener for the fragment's quantity control. Going above stock or below the minimum shows
 * a toast of a localized message from the fragment followed by the limit number.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.R;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;

import app.util2.ToastUtils;

public class SelectGoodsTypeDialogFragmentQuantityListener implements AddSubUtils.OnNumberLimitListener {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentQuantityListener(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInventoryExceeded(int inventory) {
        // Concatenated with no separator, e.g. an inventory of 5 puts 5 right after the text.
        ToastUtils.show(fragment.getString(R.string.shop_cannot_exceed_current_inventory) + inventory);

    }

    @Override
    public void onMinExceeded(int minValue) {
        // Text comes from fragment.getString, so the fragment must be attached to a context.
        ToastUtils.show(fragment.getString(R.string.shop_cannot_less_than_min) + minValue);

    }

    @Override
    public void onBuyMaxExceeded(int buyMax) {

    }
}
