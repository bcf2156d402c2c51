/*
 * Sends each click to the order details activity's onClick through doClick, which the debouncing
 * base class calls.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.activity.OrderDetailsActivity_ViewBinding;

public class OrderDetailsClickListener4 extends DebouncingOnClickListener {
    public final OrderDetailsActivity_ViewBinding binding;
    public final OrderDetailsActivity activity;

    public OrderDetailsClickListener4(OrderDetailsActivity_ViewBinding binding, OrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so the activity tells buttons apart by that
        // view.
        activity.onClick(view);
    }
}
