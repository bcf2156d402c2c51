/*
 * Debounced ButterKnife listener that forwards each accepted click to GoodsCommentFragment.onClick
 * with the clicked view; the generated binding is stored but not read.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsCommentFragment;
import com.solsanix.shop.fragment.GoodsCommentFragment_ViewBinding;

public class GoodsCommentClickOne extends DebouncingOnClickListener {

    public final GoodsCommentFragment_ViewBinding binding;
    public final GoodsCommentFragment fragment;

    public GoodsCommentClickOne(final GoodsCommentFragment_ViewBinding viewBinding,
                                final GoodsCommentFragment v) {
        binding = viewBinding;
        fragment = v;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks the base class has not dropped as repeats within its debounce.
        fragment.onClick(view);
    }
}
