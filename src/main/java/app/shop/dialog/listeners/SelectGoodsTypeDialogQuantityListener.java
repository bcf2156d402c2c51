/*
 * Limit listener for the dialog's quantity control that turns each breached limit into a toast: a
 * string from the dialog's context followed by the limit value.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.R;
import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectGoodsTypeDialog;

import app.util2.ToastUtils;

public class SelectGoodsTypeDialogQuantityListener implements AddSubUtils.OnNumberLimitListener {
    public final SelectGoodsTypeDialog dialog;

    public SelectGoodsTypeDialogQuantityListener(SelectGoodsTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInventoryExceeded(int inventory) {
        // No separator is added, e.g. inventory 3 shows the localized text with 3 right after it.
        ToastUtils.show(SelectGoodsTypeDialog.getDialogContext(dialog).getString(R.string.shop_quantity_cannot_higher_than) + inventory);
    }

    @Override
    public void onMinExceeded(int minValue) {
        ToastUtils.show(SelectGoodsTypeDialog.getDialogContext(dialog).getString(R.string.shop_shop_quantity_cannot_less_than) + minValue);
    }

    @Override
    public void onBuyMaxExceeded(int buyMax) {
        // Shares the stock-limit string, so the two toasts differ only in the number shown.
        ToastUtils.show(SelectGoodsTypeDialog.getDialogContext(dialog).getString(R.string.shop_quantity_cannot_higher_than) + buyMax);

    }
}
