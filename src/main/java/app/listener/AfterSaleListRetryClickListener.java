/*
 * Retry click handler that calls autoRefresh on the fragment's refresh layout, so a retry goes
 * through the same path as a manual pull-to-refresh.
 */
package app.listener;

import android.view.View;

import com.solsanix.shop.fragment.AfterSaleListForBuyerFragment;

public class AfterSaleListRetryClickListener implements View.OnClickListener {

    public final AfterSaleListForBuyerFragment fragment;

    public AfterSaleListRetryClickListener(AfterSaleListForBuyerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mSrlContent.autoRefresh();
    }
}
