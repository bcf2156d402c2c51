/*
 * Handles a successful delete response by removing the row with the deleted id from the seller
 * address adapter.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AddressManageForSellerActivity;

import app.network.ResponseObserver;

public class AddressRemoveCallback extends ResponseObserver{
    public final int addressId;

    public final AddressManageForSellerActivity activity;

    public AddressRemoveCallback(AddressManageForSellerActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onHandleSuccess(Object response) {
        // Linear scan by id that removes only the first match. If no row carries addressId,
        // nothing is removed but the list is still refreshed.
        for (int i = 0; i < activity.addressAdapter.getData().size(); i++) {
            if (activity.addressAdapter.getItem(i).getId() == addressId) {
                activity.addressAdapter.remove(i);
                break;
            }
        }
        activity.addressAdapter.notifyDataSetChanged();
    }
}
