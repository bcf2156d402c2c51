/*
 * Fills AddressManageActivity's address list from a server response and shows the activity's empty
 * view when there is nothing to list. On success the list takes the response payload. On the
 * excessive-response path the list is cleared instead.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.AddressManageActivity;
import com.solsanix.shop.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseObserver;

public class AddressListLoadHandler extends ResponseObserver {
    public final AddressManageActivity activity;

    public AddressListLoadHandler(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // Unchecked cast: data must be a BaseEntity whose payload is a List of AddressEntity, or
        // reading the items fails with a ClassCastException.
        BaseEntity<List<AddressEntity>> baseEntity = (BaseEntity<List<AddressEntity>>) data;
        if (baseEntity.getData() == null || baseEntity.getData().size() == 0) {
            // The empty view is installed only once; later empty loads reuse it.
            if (activity.addressAdapter.getEmptyViewCount() == 0) {
                activity.addressAdapter.setEmptyView(AddressManageActivity.getEmptyView(activity));
            }
        }
        // This also runs for null and empty payloads, replacing whatever was shown before.
        activity.addressAdapter.setNewData(baseEntity.getData());
    }

    @Override
    public void onHandlerExcessive(BaseEntity standardResponse) {
        // The base handling runs first, then the list is emptied.
        super.onHandlerExcessive(standardResponse);
        if (activity.addressAdapter.getEmptyViewCount() == 0) {
            activity.addressAdapter.setEmptyView(AddressManageActivity.getEmptyView(activity));
        }
        activity.addressAdapter.setNewData(new ArrayList<>());
    }
}
