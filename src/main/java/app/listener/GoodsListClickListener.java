/*
 * Forwards a bound view's click to the goods list fragment, with rapid repeat clicks debounced by
 * the base class.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsListFragment;
import com.solsanix.shop.fragment.GoodsListFragment_ViewBinding;

public class GoodsListClickListener extends DebouncingOnClickListener {
	public final GoodsListFragment fragment;
	public final GoodsListFragment_ViewBinding binding;
	public GoodsListClickListener(GoodsListFragment_ViewBinding binding, GoodsListFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
	@Override
	public void doClick(View v) {
		// The clicked view is ignored; the fragment's no-argument onClick runs.
		this.fragment.onClick();
	}
}
