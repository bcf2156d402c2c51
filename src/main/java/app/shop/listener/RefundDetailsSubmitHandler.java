/*
 * On a successful refund submission, reports RESULT_OK to the caller and closes the screen.
 */
package app.shop.listener;

import android.app.Activity;

import app.network.ResponseObserver;

import com.solsanix.shop.activity.RefundDetailsForSellerActivity;

public class RefundDetailsSubmitHandler extends ResponseObserver {
    public final RefundDetailsForSellerActivity activity;

    public RefundDetailsSubmitHandler(RefundDetailsForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        // The result is set before finish so the calling screen receives it when this one closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
