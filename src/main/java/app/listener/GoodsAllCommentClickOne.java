/*
 * Debounced ButterKnife listener that forwards a click on its bound view to
 * GoodsAllCommentFragment.onClick; it keeps the generated binding but does not use it.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsAllCommentFragment;
import com.solsanix.shop.fragment.GoodsAllCommentFragment_ViewBinding;

public class GoodsAllCommentClickOne extends DebouncingOnClickListener {

    public final GoodsAllCommentFragment_ViewBinding binding;
    public final GoodsAllCommentFragment fragment;

    public GoodsAllCommentClickOne(final GoodsAllCommentFragment_ViewBinding viewBinding,
                                   final GoodsAllCommentFragment v) {
        binding = viewBinding;
        fragment = v;
    }

    @Override
    public void doClick(View view) {
        // Runs only after DebouncingOnClickListener accepts the click, so rapid repeat taps reach
        // the fragment once.
        fragment.onClick(view);
    }
}
