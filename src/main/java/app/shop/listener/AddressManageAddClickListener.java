/*
 * Reloads the address list each time the attached view is clicked, through AddressManageActivity's
 * list-loading method.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.AddressManageActivity;

public class AddressManageAddClickListener implements View.OnClickListener {
    public final AddressManageActivity activity;

    public AddressManageAddClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressManageActivity.callLoadAddressList(activity);
    }
}
