/*
 * Debounced click listener for SelectGoodsTypeDialog. DebouncingOnClickListener takes the raw
 * click and calls doClick, which forwards the clicked view unchanged to dialog.onClick, leaving
 * the choice of action to the dialog's handler.
 */
package app.shop.dialog.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.custom.SelectGoodsTypeDialog_ViewBinding;

public class GoodsTypeDialogClickListenerB extends DebouncingOnClickListener {
    public final SelectGoodsTypeDialog_ViewBinding binding;
    public final SelectGoodsTypeDialog dialog;

    public GoodsTypeDialogClickListenerB(SelectGoodsTypeDialog_ViewBinding binding, SelectGoodsTypeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
