/*
 * Forwards debounced clicks on views bound for GoodsAddActivity to the activity's onClick,
 * together with the clicked view, so the activity can tell the views apart.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.GoodsAddActivity;
import com.solsanix.shop.activity.GoodsAddActivity_ViewBinding;

public class GoodsAddViewClickListenerC extends DebouncingOnClickListener {
  public final GoodsAddActivity_ViewBinding binding;
  public final GoodsAddActivity activity;

  public GoodsAddViewClickListenerC(GoodsAddActivity_ViewBinding binding, GoodsAddActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
