package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialog;

import app.network.ResponseObserver;

public class SelectGoodsTypeDialogSuccessCallback extends ResponseObserver {
    public final SelectGoodsTypeDialog dialog;

    public SelectGoodsTypeDialogSuccessCallback(SelectGoodsTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // Only success closes the dialog; other outcomes fall to the superclass handling.
        dialog.dismiss();
    }
}
