/*
 * Debounced click forwarder for goods info views. Each click that survives the debounce window is
 * handed to the fragment's onClick together with the tapped view.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.GoodsInfoFragment;
import com.solsanix.shop.fragment.GoodsInfoFragment_ViewBinding;

public class GoodsInfoViewClickListener extends DebouncingOnClickListener {

	public final GoodsInfoFragment_ViewBinding binding;
	public final GoodsInfoFragment fragment;

	public GoodsInfoViewClickListener(GoodsInfoFragment_ViewBinding binding, GoodsInfoFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override public void doClick(View p) {
		fragment.onClick(p);
	}

}
