/*
 * Third debounced forwarder for the seller's order details screen, behaving like the other two: an
 * accepted click is handed with its view to the activity's onClick.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;
import com.solsanix.shop.activity.OrderDetailsForSaleActivity_ViewBinding;

/**
 * 订单详情按钮点击事件
 */
public class OrderDetailsClickListener3 extends DebouncingOnClickListener {
    private final OrderDetailsForSaleActivity_ViewBinding binding;
    private final OrderDetailsForSaleActivity activity;

    public OrderDetailsClickListener3(OrderDetailsForSaleActivity_ViewBinding binding, OrderDetailsForSaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
