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
    public void onValueChanged(int oldValue, int newValue) {
        // Only logs; the quantity change is not passed on to the dialog from here.
        Timber.d("onChangeValue");
    }
}
