/*
 * Passes a debounced click from the seller's order details screen to the activity's onClick
 * together with the clicked view, letting the activity pick the action by view; ButterKnife drops
 * rapid repeat clicks first.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity_ViewBinding;

/**
 * 订单详情按钮点击事件
 */
public class OrderDetailsClickListener extends DebouncingOnClickListener {
    private final OrderDetailsForSaleActivity_ViewBinding binding;
    private final OrderDetailsForSaleActivity activity;

    public OrderDetailsClickListener(OrderDetailsForSaleActivity_ViewBinding binding, OrderDetailsForSaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
