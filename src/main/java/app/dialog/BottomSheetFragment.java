/*
 * Shows content in a Material bottom sheet whose height is set from the display size rather than
 * from its content. onCreateDialog builds a BottomSheetDialog with the transparent sheet style.
 * onStart then finds the sheet container, gives it the display height minus peekHeight, and opens
 * it fully expanded with the keyboard hidden. setPeekHeight must therefore be called before the
 * fragment starts to take effect, and getBottomSheetBehavior returns null until onStart has found
 * the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nordelor.common.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹窗
 * */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Assigned only in onCreateDialog, and only when a context exists; otherwise it stays null.
     */
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Pixels taken off the display height in computeSheetHeight; this value is not given to the
     * behavior's own peek height.
     */
    public int peekHeight = 0;
    public Context context;

    /**
     * Reads the display size through WindowManager and subtracts peekHeight. For example, a
     * display 2000 pixels tall with peekHeight 300 gives 1700. Without a context or WindowManager
     * it returns the fixed 1920 and does not subtract peekHeight.
     */
    private int computeSheetHeight() {
        if (getContext() == null) {
            return 1920;
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(point);
        } else {
            return 1920;
        }
        return point.y - getPeekHeight();
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The cast needs the dialog to be a BottomSheetDialog, which both branches of
        // onCreateDialog produce.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The height is set before the behavior is fetched and expanded, so the expanded sheet
            // fills the computed height.
            layoutParams.height = computeSheetHeight();
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
