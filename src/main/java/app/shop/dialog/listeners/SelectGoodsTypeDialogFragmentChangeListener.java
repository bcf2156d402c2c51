/*
 * Value-change listener for the fragment's add/subtract control. Its only reaction to a change is
 * one Timber debug line; no fragment field is written.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.AddSubUtils;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;

import timber.log.Timber;

public class SelectGoodsTypeDialogFragmentChangeListener implements AddSubUtils.OnValueChangeListener {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentChangeListener(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        // The line appears only when a Timber tree has been planted.
        Timber.d("onChangeValue");
    }
}
