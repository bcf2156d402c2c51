/*
 * Handles taps on child views inside an address row of AddressManageActivity and picks the action
 * by view id: delete, edit, set as default or pick the row. Delete and set-default go through the
 * activity's request methods. Picking sends the address back to the calling screen.
 */
package app.shop.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.AddressAddActivity;
import com.solsanix.shop.activity.AddressManageActivity;

import app.util2.ToastUtils;

public class AddressManageItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AddressManageActivity activity;

    public AddressManageItemClickListener(AddressManageActivity activity) {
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
                AddressManageActivity.callDeleteAddress(activity, activity.addressAdapter.getItem(position).getId());
            }
        } else if (id == R.id.tv_address_edit) {
            // The row's address is passed to the edit screen together with the value 1.
            AddressAddActivity.startAddressEdit(AddressManageActivity.getHostActivity(activity),
                    activity.addressAdapter.getItem(position), 1);
        } else if (id == R.id.tv_check_default_address) {
            // A selected view means this row is already the default, so no request is sent.
            if (!view.isSelected()) {
                AddressManageActivity.callSetDefaultAddress(activity, activity.addressAdapter.getItem(position).getId());
            }
        } else if(id == R.id.ll_content){
            // A row tap returns a result only when the activity's data id is 1; otherwise it does
            // nothing.
            if(AddressManageActivity.getDataId(activity) == 1){
                Intent intent = new Intent();
                // The chosen address is returned under the key "constant_key_data".
                intent.putExtra("constant_key_data",activity.addressAdapter.getItem(position));
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        }
    }
}
