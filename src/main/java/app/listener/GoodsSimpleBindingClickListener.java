/*
 * Forwards a bound view's click to the goods detail fragment, passing the view along and
 * debouncing rapid repeat clicks.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsSimpleFragment;
import com.solsanix.shop.fragment.GoodsSimpleFragment_ViewBinding;

public class GoodsSimpleBindingClickListener extends DebouncingOnClickListener {
	public final GoodsSimpleFragment fragment;
	public final GoodsSimpleFragment_ViewBinding binding;

	public GoodsSimpleBindingClickListener(GoodsSimpleFragment_ViewBinding binding, GoodsSimpleFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
	@Override
	public void doClick(View view) {
		// Passing the view lets the fragment tell which bound control was tapped.
		this.fragment.onClick(view);
	}
}
