/*
 * Once the add request succeeds, reports RESULT_OK to the calling screen and closes the activity;
 * the response body is ignored.
 */
package app.shop.listener;

import android.app.Activity;

import app.network.ResponseObserver;

import com.solsanix.shop.activity.AddShopWindowActivity;

public class AddShopWindowSuccessCallback extends ResponseObserver {
    public final AddShopWindowActivity activity;
    public AddShopWindowSuccessCallback(AddShopWindowActivity activity) { this.activity = activity; }
    @Override
    public void onHandleSuccess(Object t) { activity.setResult(Activity.RESULT_OK); activity.finish(); }
}
