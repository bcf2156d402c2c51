/*
 * After the address is added, shows the success string resource, returns RESULT_OK with no extra
 * data and finishes, so the caller gets no address object back.
 */
package app.shop.listener;

import android.app.Activity;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.AddressAddActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class AddressAddSuccessCallback extends ResponseObserver {
    public final AddressAddActivity activity;
    public AddressAddSuccessCallback(AddressAddActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) { ToastUtils.show(R.string.shop_add_success); activity.setResult(Activity.RESULT_OK); activity.finish(); }
}
