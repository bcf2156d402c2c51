/*
 * Second debounced forwarder for the seller's order details screen; like the first, every accepted
 * click reaches the activity's onClick with the clicked view so one method decides the action.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity_ViewBinding;

/**
 * 订单详情按钮点击事件
 */
public class OrderDetailsClickListener2 extends DebouncingOnClickListener {
    private final OrderDetailsForSaleActivity_ViewBinding binding;
    private final OrderDetailsForSaleActivity activity;

    public OrderDetailsClickListener2(OrderDetailsForSaleActivity_ViewBinding binding, OrderDetailsForSaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
