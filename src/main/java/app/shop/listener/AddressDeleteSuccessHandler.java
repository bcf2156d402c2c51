/*
 * When the server confirms a delete, removes the address with the captured id from
 * AddressManageActivity's adapter and redraws the list.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.entity.AddressEntity;

import app.network.ResponseObserver;

public class AddressDeleteSuccessHandler extends ResponseObserver {
    public final AddressManageActivity activity;
    /**
     * Id of the address sent for deletion; it is compared with each adapter item's getId.
     */
    public final int addressId;

    public AddressDeleteSuccessHandler(AddressManageActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // Linear scan that stops at the first match. With no match the list stays as it is, but it
        // is still refreshed below.
        for (int i = 0; i < activity.addressAdapter.getData().size(); i++) {
            AddressEntity addressEntity = activity.addressAdapter.getItem(i);
            if(addressEntity.getId() == addressId){
                activity.addressAdapter.remove(i);
                break;
            }
        }
        activity.addressAdapter.notifyDataSetChanged();
    }
}
