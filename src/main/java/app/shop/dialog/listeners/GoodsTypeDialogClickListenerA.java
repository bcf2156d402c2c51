/*
 * Debounced click listener for SelectGoodsTypeDialog. The ButterKnife base class receives the
 * click and decides when doClick runs, and doClick hands the clicked view to dialog.onClick, so
 * the dialog's own handler decides what that view does.
 */
package app.shop.dialog.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.custom.SelectGoodsTypeDialog_ViewBinding;

public class GoodsTypeDialogClickListenerA extends DebouncingOnClickListener {
    public final SelectGoodsTypeDialog_ViewBinding binding;
    public final SelectGoodsTypeDialog dialog;

    public GoodsTypeDialogClickListenerA(SelectGoodsTypeDialog_ViewBinding binding, SelectGoodsTypeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
