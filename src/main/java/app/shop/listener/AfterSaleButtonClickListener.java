/*
 * Forwards a debounced click on the buyer's after-sale details screen to the activity's onClick,
 * passing the clicked view so the activity can tell which control fired; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity_ViewBinding;

public class AfterSaleButtonClickListener extends DebouncingOnClickListener {
    private final AfterSaleDetailsForBuyerActivity_ViewBinding binding;
    private final AfterSaleDetailsForBuyerActivity activity;

    public AfterSaleButtonClickListener(AfterSaleDetailsForBuyerActivity_ViewBinding binding, AfterSaleDetailsForBuyerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
