/*
 * Handles taps on child views inside an address row of AddressManageForSellerActivity and picks
 * delete, edit or set-as-default by view id. Unlike the buyer-side handler, tapping the row itself
 * does nothing here.
 */
package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.activity.AddressManageForSellerActivity;

import app.util2.ToastUtils;

public class SellerAddressItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AddressManageForSellerActivity activity;

    public SellerAddressItemClickListener(AddressManageForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_address_delete) {
            // The default address cannot be deleted; the user only gets a toast.
            if (activity.addressAdapter.getItem(position).isDefault()) {
                ToastUtils.show(R.string.shop_can_not_delete_detault_address);
            } else {
                AddressManageForSellerActivity.callDeleteAddress(activity, activity.addressAdapter.getItem(position).getId());
            }
        } else if (id == R.id.tv_address_edit) {
            // Editing opens AddressAddActivity with the row's address and the value 1.
            AddressAddActivity.startAddressEdit(AddressManageForSellerActivity.getHostActivity(activity),
                    activity.addressAdapter.getItem(position), 1);
        } else if (id == R.id.tv_check_default_address) {
            // A selected view means this row is already the default, so no request is sent.
            if (!view.isSelected()) {
                AddressManageForSellerActivity.callSetDefaultAddress(activity, activity.addressAdapter.getItem(position).getId());
            }
        }
    }
}
