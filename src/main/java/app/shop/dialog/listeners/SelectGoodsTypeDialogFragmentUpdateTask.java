/*
 * Runnable wrapper around SelectGoodsTypeDialogFragment.refreshSelection, so the same refresh that
 * follows a property click can be passed anywhere a Runnable is accepted.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;

public class SelectGoodsTypeDialogFragmentUpdateTask implements Runnable {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentUpdateTask(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SelectGoodsTypeDialogFragment.refreshSelection(fragment);
    }
}
