/*
 * Forwards debounced clicks on the buyer's after-sale logistics form to the fragment's onClick,
 * together with the tapped view.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;
import com.solsanix.shop.fragment.ASLogisticsForBuyerFg_ViewBinding;

public class LogisticsBuyerClickListener extends DebouncingOnClickListener {

	public final ASLogisticsForBuyerFg_ViewBinding binding;
	public final ASLogisticsForBuyerFg fragment;

	public LogisticsBuyerClickListener(ASLogisticsForBuyerFg_ViewBinding binding, ASLogisticsForBuyerFg fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	/**
	 * Taps that fall inside the debounce window never reach this method.
	 */
	@Override
	public void doClick(View p) {
		fragment.onClick(p);
	}

}
