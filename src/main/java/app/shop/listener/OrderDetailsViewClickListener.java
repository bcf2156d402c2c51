/*
 * Forwards debounced clicks on views bound for OrderDetailsActivity to the activity's onClick,
 * together with the clicked view, so the activity can tell the views apart.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.OrderDetailsActivity;
import com.solsanix.shop.activity.OrderDetailsActivity_ViewBinding;

public class OrderDetailsViewClickListener extends DebouncingOnClickListener {
  public final OrderDetailsActivity_ViewBinding binding;
  public final OrderDetailsActivity activity;

  public OrderDetailsViewClickListener(OrderDetailsActivity_ViewBinding binding, OrderDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
