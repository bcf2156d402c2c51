/*
 * Debounced click listener for SelectGoodsTypeDialogFragment. DebouncingOnClickListener gates the
 * raw click and calls doClick, which forwards the view unchanged to fragment.onClick, where the
 * handler decides what that view triggers.
 */
package app.shop.dialog.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment_ViewBinding;

/**
 * Keeps the generated binding together with the fragment that handles the forwarded clicks.
 */
public class SelectGoodsTypeDialogFragmentClickListenerB extends DebouncingOnClickListener {
    public final SelectGoodsTypeDialogFragment_ViewBinding binding;
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentClickListenerB(SelectGoodsTypeDialogFragment_ViewBinding binding, SelectGoodsTypeDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
