/*
 * Debounced click listener for SelectGoodsTypeDialogFragment. The ButterKnife base class receives
 * each click and calls doClick when it allows one through, and doClick hands the clicked view to
 * fragment.onClick, so the fragment's handler decides the action.
 */
package app.shop.dialog.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment;
import com.solsanix.shop.custom.SelectGoodsTypeDialogFragment_ViewBinding;

/**
 * Pairs the generated view binding with the fragment whose onClick receives the forwarded views.
 */
public class SelectGoodsTypeDialogFragmentClickListenerA extends DebouncingOnClickListener {
    public final SelectGoodsTypeDialogFragment_ViewBinding binding;
    public final SelectGoodsTypeDialogFragment fragment;

    public SelectGoodsTypeDialogFragmentClickListenerA(SelectGoodsTypeDialogFragment_ViewBinding binding, SelectGoodsTypeDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
