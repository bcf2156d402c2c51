/*
 * Forwards clicks to the goods detail fragment with the clicked view, debounced by
 * DebouncingOnClickListener.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsSimpleFragment;
import com.solsanix.shop.fragment.GoodsSimpleFragment_ViewBinding;

public class GoodsSimpleClickListener extends DebouncingOnClickListener {
	public final GoodsSimpleFragment fragment;
	public final GoodsSimpleFragment_ViewBinding binding;
	public GoodsSimpleClickListener(GoodsSimpleFragment_ViewBinding binding, GoodsSimpleFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
	@Override
	public void doClick(View v) {
		// The fragment dispatches on the passed view.
		this.fragment.onClick(v);
	}
}
