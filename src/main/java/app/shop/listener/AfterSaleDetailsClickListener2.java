/*
 * Forwards each debounced click on the buyer after-sale details screen to the activity's onClick,
 * passing the tapped view so the activity can tell which control fired.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity_ViewBinding;

public class AfterSaleDetailsClickListener2 extends DebouncingOnClickListener {
    public final AfterSaleDetailsForBuyerActivity_ViewBinding binding;
    public final AfterSaleDetailsForBuyerActivity activity;

    public AfterSaleDetailsClickListener2(AfterSaleDetailsForBuyerActivity_ViewBinding binding, AfterSaleDetailsForBuyerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
