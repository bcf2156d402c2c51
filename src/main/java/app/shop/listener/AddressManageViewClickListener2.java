/*
 * Forwards debounced clicks on views bound for AddressManageActivity to its no-argument onClick.
 * The clicked view is not passed on, so every view wired to this listener triggers the same
 * action.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.activity.AddressManageActivity_ViewBinding;

public class AddressManageViewClickListener2 extends DebouncingOnClickListener {
  public final AddressManageActivity_ViewBinding binding;
  public final AddressManageActivity activity;

  public AddressManageViewClickListener2(AddressManageActivity_ViewBinding binding, AddressManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
