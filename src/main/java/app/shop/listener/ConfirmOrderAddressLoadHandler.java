/*
 * Handles the address-list response for order confirmation. It scans the returned addresses for
 * the first one flagged as default, stores it on the activity and shows it. If there is none, it
 * shows no address.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.entity.AddressEntity;

import java.util.List;

/**
 * 载入地址
 */
public class ConfirmOrderAddressLoadHandler extends ResponseObserver {
    public final ConfirmOrderActivity activity;

    public ConfirmOrderAddressLoadHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity<List<AddressEntity>> entity = (BaseEntity<List<AddressEntity>>) object;
        // A null or empty list skips the loop and falls through to showing a null address.
        if (entity.getData() != null && entity.getData().size() != 0) {
            for (AddressEntity address : entity.getData()) {
                if (address.isDefault()) {
                    ConfirmOrderActivity.setAddress(activity, address);
                    // The address is read back through the getter, so what is shown is exactly
                    // what was stored.
                    ConfirmOrderActivity.showAddressOf(activity, ConfirmOrderActivity.getAddress(activity));
                    // Returning stops at the first default, so any later entry flagged default is
                    // ignored.
                    return;
                }
            }
        }
        //没有默认地址
        ConfirmOrderActivity.showAddressOf(activity, null);
    }

    @Override
    public void onHandlerExcessive(BaseEntity baseEntity) {
        // Adds no behaviour of its own and only defers to the superclass.
        super.onHandlerExcessive(baseEntity);
    }
}
