/*
 * Loads the result of a seller address request into the address adapter of the given activity. On
 * success the response data, cast to a List, replaces the adapter's contents. When the response is
 * handled as excessive, the list is cleared instead. In both paths, when no rows are present, an
 * empty view from the activity is attached first.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.AddressManageForSellerActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressManageCallback extends ResponseObserver {
    public final AddressManageForSellerActivity activity;

    public AddressManageCallback(AddressManageForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity entity = (BaseEntity) result;
        if (entity.getData() == null || ((List) entity.getData()).size() == 0) {
            // An empty view is attached only if the adapter has none yet, so repeated empty
            // responses do not add another.
            if (activity.addressAdapter.getEmptyViewCount() == 0) {
                activity.addressAdapter.setEmptyView(AddressManageForSellerActivity.getEmptyView(activity));
            }
        }

        activity.addressAdapter.setNewData((List) entity.getData());
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);

        if (activity.addressAdapter.getEmptyViewCount() == 0) {
            activity.addressAdapter.setEmptyView(AddressManageForSellerActivity.getEmptyView(activity));
        }
        activity.addressAdapter.setNewData(new ArrayList<>());
    }
}
