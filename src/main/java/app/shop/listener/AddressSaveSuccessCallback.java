/*
 * On a successful save, rebuilds the activity's address entity from the current form inputs, hands
 * it back to the caller in the result Intent under constant_key_data, then closes the screen.
 */
package app.shop.listener;

import android.app.Activity;
import android.content.Intent;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

import com.solsanix.shop.activity.AddressAddActivity;

public class AddressSaveSuccessCallback extends ResponseObserver {
    public final AddressAddActivity activity;
    public AddressSaveSuccessCallback(AddressAddActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) {
        ToastUtils.show("添加成功");
        // The entity is filled from the form when the response arrives, not from the request, so
        // the returned object reflects whatever the fields hold when this callback runs.
        activity.addressEntity.setDefault(activity.mCbCheck.isChecked());
        activity.addressEntity.setRegionId(activity.regionId); activity.addressEntity.setAddress(activity.mEtAddressDetails.getText().toString());
        activity.addressEntity.setRegionName(AddressAddActivity.getRegionName(activity));
        activity.addressEntity.setMobile(activity.mEtPhone.getText().toString());
        activity.addressEntity.setConsignee(activity.mEtName.getText().toString());
        Intent data = new Intent(); data.putExtra("constant_key_data", activity.addressEntity);
        activity.setResult(Activity.RESULT_OK, data); activity.finish();
    }
}
