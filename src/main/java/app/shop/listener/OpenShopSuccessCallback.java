/*
 * After a successful open-shop request from OpenShopServiceActivity, posts OpenShopSuccessEntity
 * on the default EventBus and launches ResultTypeActivity, passing the same success string twice
 * and OpenShopActivity's simple class name.
 */
package app.shop.listener;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.OpenShopActivity;
import com.solsanix.shop.activity.OpenShopServiceActivity;
import com.solsanix.shop.activity.ResultTypeActivity;
import com.solsanix.shop.entity.OpenShopSuccessEntity;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class OpenShopSuccessCallback extends ResponseObserver {
    public final OpenShopServiceActivity activity;

    public OpenShopSuccessCallback(OpenShopServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object e) {
        // The shop screen reloads the new shop when it hears of it.
        EventBus.getDefault().post(new OpenShopSuccessEntity());
        // The simple class name, "OpenShopActivity", is passed as a plain string rather than a
        // Class object.
        ResultTypeActivity.launch(OpenShopServiceActivity.contextOf(activity),
                activity.getString(R.string.shop_open_success),
                activity.getString(R.string.shop_open_success),
                OpenShopActivity.class.getSimpleName());
    }
}
