/*
 * Quantity-change listener that logs each change and writes the new count straight into the
 * dialog's public quantity field, so the dialog always holds the latest value from the
 * add/subtract control.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectGoodsTypeDialog;

import timber.log.Timber;

public class SelectGoodsTypeDialogChangeListener implements AddSubUtils.OnValueChangeListener {
    public final SelectGoodsTypeDialog dialog;

    public SelectGoodsTypeDialogChangeListener(SelectGoodsTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChanged(int newValue, int position) {
        Timber.d("onChangeValue");
        dialog.quantity = newValue;
    }
}
