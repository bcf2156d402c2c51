/*
 * Applies a confirmed default-address change to the seller address list in memory, so the screen
 * updates without reloading.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AddressManageForSellerActivity;
import com.solsanix.shop.entity.AddressEntity;

import app.network.ResponseObserver;

public class AddressSetDefaultCallback extends ResponseObserver {
    public final int addressId;

    public final AddressManageForSellerActivity activity;

    public AddressSetDefaultCallback(AddressManageForSellerActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onHandleSuccess(Object response) {
        // Every row is rewritten, not just the new default: the row with addressId gets true and
        // all others get false. With unique ids, at most one address ends up default, and none if
        // the id is missing.
        for (int i = 0; i < activity.addressAdapter.getData().size(); i++) {
            AddressEntity addressEntity = activity.addressAdapter.getItem(i);
            if (addressEntity.getId() == addressId)
                addressEntity.setDefault(true);
            else
                addressEntity.setDefault(false);
        }
        activity.addressAdapter.notifyDataSetChanged();
    }


}
