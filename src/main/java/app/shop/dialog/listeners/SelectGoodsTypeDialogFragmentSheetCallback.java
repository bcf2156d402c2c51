/*
 * Bottom-sheet callback for the goods type fragment. It watches state changes, and whenever a drag
 * begins it sets the fragment's sheet behavior to collapsed; slide offsets trigger nothing.
 */
package app.shop.dialog.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SelectGoodsTypeDialogFragmentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentSheetCallback(SelectGoodsTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Dragging the sheet collapses it instead
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Only STATE_DRAGGING triggers this. Settling, expanded, hidden and the other states
            // pass through, and the behavior is fetched from the fragment on every change.
            fragment.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
