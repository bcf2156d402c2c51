/*
 * When the server accepts a new default address, updates the default flags on the adapter's items
 * to match and redraws the list.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.entity.AddressEntity;

import app.network.ResponseObserver;

public class AddressSetDefaultHandler extends ResponseObserver {
    public final AddressManageActivity activity;
    public final int addressId;

    public AddressSetDefaultHandler(AddressManageActivity activity, int addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // Every item is visited, not only the match. With ids 4, 7 and 9 and addressId 7, only
        // item 7 ends up default, so the old default loses its flag.
        for (int i = 0; i < activity.addressAdapter.getData().size(); i++) {
            AddressEntity item = activity.addressAdapter.getItem(i);
            if(item.getId() == addressId){
                item.setDefault(true);
            }else{
                item.setDefault(false);
            }
        }
        activity.addressAdapter.notifyDataSetChanged();
    }
}
