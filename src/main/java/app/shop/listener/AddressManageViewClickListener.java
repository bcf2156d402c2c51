/*
 * Debounced click target for the seller address screen that hands the tapped view to the
 * activity's onClick. The ButterKnife base swallows quick repeat taps, so a double tap causes one
 * call.
 */
package app.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.shop.activity.AddressManageForSellerActivity;
import com.solsanix.shop.activity.AddressManageForSellerActivity_ViewBinding;

public class AddressManageViewClickListener extends DebouncingOnClickListener {

    public final AddressManageForSellerActivity_ViewBinding binding;

    public final AddressManageForSellerActivity activity;

    public AddressManageViewClickListener(AddressManageForSellerActivity_ViewBinding binding, AddressManageForSellerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
