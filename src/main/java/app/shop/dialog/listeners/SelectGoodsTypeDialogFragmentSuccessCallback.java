/*
 * Response observer that dismisses the goods type fragment on a successful response; the payload
 * is not read, so any success closes it.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;

import app.network.ResponseObserver;

public class SelectGoodsTypeDialogFragmentSuccessCallback extends ResponseObserver {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentSuccessCallback(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        fragment.dismiss();
    }
}
