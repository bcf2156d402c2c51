/*
 * Forwards debounced clicks on the goods details top view to the fragment's no-argument onClick,
 * holding the view binding alongside the fragment.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsDetailsTopFragment;
import com.solsanix.shop.fragment.GoodsDetailsTopFragment_ViewBinding;

public class GoodsDetailsTopClickListener extends DebouncingOnClickListener {

	public final GoodsDetailsTopFragment_ViewBinding binding;
	public final GoodsDetailsTopFragment fragment;

	public GoodsDetailsTopClickListener(GoodsDetailsTopFragment_ViewBinding binding, GoodsDetailsTopFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	/**
	 * DebouncingOnClickListener calls doClick only for clicks outside its debounce window, so a
	 * quick double tap reaches the fragment once.
	 */
	@Override public void doClick(View p) {
		fragment.onClick();
	}

}
