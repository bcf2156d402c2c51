/*
 * Debounced click listener for SelectGoodsTypeDialogFragment. The base class's onClick decides
 * when doClick runs, and doClick passes the clicked view to fragment.onClick, so every decision
 * about the click is made in the fragment.
 */
package app.shop.dialog.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment_ViewBinding;

/**
 * Holds the generated binding and the fragment whose onClick each allowed click reaches.
 */
public class SelectGoodsTypeDialogFragmentClickListenerC extends DebouncingOnClickListener {
    public final SelectGoodsTypeDialogFragment_ViewBinding binding;
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentClickListenerC(SelectGoodsTypeDialogFragment_ViewBinding binding, SelectGoodsTypeDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
