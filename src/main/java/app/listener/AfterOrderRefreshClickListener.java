/*
 * Starts a refresh of the after-order list when the attached view is clicked.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.AfterOrderForSellerFragment;

public class AfterOrderRefreshClickListener implements View.OnClickListener {

	public final AfterOrderForSellerFragment fragment;

	public AfterOrderRefreshClickListener(AfterOrderForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// autoRefresh plays the header animation and fires onRefresh, which resets pageNo to 1 and
		// reloads.
		fragment.mSrlContent.autoRefresh();
	}

}
