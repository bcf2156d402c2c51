/*
 * Once the real-name information request succeeds, opens the real-name verification screen with
 * the host activity and the user info read from the activity. The response payload is not read, so
 * the screen receives whatever user info the activity holds at that moment.
 */
package app.shop.callback;

import app.network.ResponseObserver;

import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;
import com.solsanix.chat.mvp.ui.activity.shop.RealNameVerityActivity;

/**
 * 获取实名认证信息回调
 */
public class ApplyForShopRealNameCallback extends ResponseObserver {

    public final ApplyForShopActivity activity;

    public ApplyForShopRealNameCallback(ApplyForShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        RealNameVerityActivity.start(ApplyForShopActivity.getHostActivity(activity), ApplyForShopActivity.getRealUserInfo(activity));
    }

}
