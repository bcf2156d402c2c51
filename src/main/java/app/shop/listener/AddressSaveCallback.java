/*
 * After a successful save response, sets the seller address screen's result to RESULT_OK and
 * finishes it, returning control to the screen that started it.
 */
package app.shop.listener;

import android.app.Activity;

import com.solsanix.shop.activity.AddressManageForSellerActivity;

import app.network.ResponseObserver;

public class AddressSaveCallback extends ResponseObserver {
    public final AddressManageForSellerActivity activity;

    public AddressSaveCallback(AddressManageForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object response) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
