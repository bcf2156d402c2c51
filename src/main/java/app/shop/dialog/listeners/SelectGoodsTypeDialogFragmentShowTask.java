/*
 * Runnable that installs the fragment's sheet callback on its bottom-sheet behavior, so the
 * collapse-on-drag handling starts only once this task has run.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;

public class SelectGoodsTypeDialogFragmentShowTask implements Runnable {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentShowTask(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getBottomSheetBehavior().setBottomSheetCallback(SelectGoodsTypeDialogFragment.getSheetCallback(fragment));
    }
}
