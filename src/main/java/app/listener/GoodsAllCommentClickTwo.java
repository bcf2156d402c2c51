/*
 * ButterKnife debounced listener that hands each accepted click to GoodsAllCommentFragment.onClick
 * with the view; the binding field is kept but not read.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;
import com.solsanix.shop.fragment.GoodsAllCommentFragment_ViewBinding;

public class GoodsAllCommentClickTwo extends DebouncingOnClickListener {

    public final GoodsAllCommentFragment_ViewBinding binding;
    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentClickTwo(final GoodsAllCommentFragment_ViewBinding viewBinding,
                                   final GoodsAllCommentFragment v) {
        binding = viewBinding;
        fragment = v;
    }

    @Override
    public void doClick(View view) {
        // Called by the base class only when no earlier click is still within its debounce window.
        fragment.onClick(view);
    }
}
