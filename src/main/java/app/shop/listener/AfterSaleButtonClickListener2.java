/*
 * Second debounced click forwarder for the buyer's after-sale details screen, identical in
 * behaviour to the first: each accepted click goes to the activity's onClick with the clicked
 * view, so a single activity method handles every bound control.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity_ViewBinding;

public class AfterSaleButtonClickListener2 extends DebouncingOnClickListener {
    private final AfterSaleDetailsForBuyerActivity_ViewBinding binding;
    private final AfterSaleDetailsForBuyerActivity activity;

    public AfterSaleButtonClickListener2(AfterSaleDetailsForBuyerActivity_ViewBinding binding, AfterSaleDetailsForBuyerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
