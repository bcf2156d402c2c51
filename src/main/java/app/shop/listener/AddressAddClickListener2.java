/*
 * Routes debounced clicks from views bound for AddressAddActivity to the activity's onClick. It
 * passes the clicked view along, so the activity can tell which view was clicked.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.activity.AddressAddActivity_ViewBinding;

public class AddressAddClickListener2 extends DebouncingOnClickListener {
  public final AddressAddActivity_ViewBinding binding;
  public final AddressAddActivity activity;

  public AddressAddClickListener2(AddressAddActivity_ViewBinding binding, AddressAddActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so doClick runs once per
    // accepted click.
    activity.onClick(view);
  }
}
