/*
 * Routes clicks bound on the address form to the activity's own onClick. The ButterKnife
 * debouncing base drops rapid repeat taps before doClick runs, so one tap yields one call.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.activity.AddressAddActivity_ViewBinding;

public class AddressAddClickListener extends DebouncingOnClickListener {
    public final AddressAddActivity_ViewBinding binding; public final AddressAddActivity activity;
    public AddressAddClickListener(AddressAddActivity_ViewBinding binding, AddressAddActivity activity) { this.binding = binding; this.activity = activity; }
    @Override public void doClick(View view) { activity.onClick(view); }
}
