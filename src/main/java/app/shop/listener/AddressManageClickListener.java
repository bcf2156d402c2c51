/*
 * Reloads the seller address list when the attached view is tapped, through the activity's static
 * loader. As a plain listener, repeat taps are not debounced.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.AddressManageForSellerActivity;

public class AddressManageClickListener implements View.OnClickListener {

    public final AddressManageForSellerActivity activity;

    public AddressManageClickListener(AddressManageForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressManageForSellerActivity.callLoadAddressList(activity);
    }
}
