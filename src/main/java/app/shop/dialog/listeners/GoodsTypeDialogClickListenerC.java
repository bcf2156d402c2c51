/*
 * Debounced click listener for SelectGoodsTypeDialog. The base class's onClick gates when doClick
 * runs, and doClick passes the clicked view straight to dialog.onClick, so all of the click's
 * meaning lives in the dialog.
 */
package app.shop.dialog.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.custom.SelectGoodsTypeDialog;
import com.solsanix.shop.custom.SelectGoodsTypeDialog_ViewBinding;

public class GoodsTypeDialogClickListenerC extends DebouncingOnClickListener {
    public final SelectGoodsTypeDialog_ViewBinding binding;
    public final SelectGoodsTypeDialog dialog;

    public GoodsTypeDialogClickListenerC(SelectGoodsTypeDialog_ViewBinding binding, SelectGoodsTypeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
