/*
 * Runnable whose run asks the shop home activity to readjust its ViewPager height, so the
 * adjustment can be posted for later execution.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

/**
 * 调整ViewPager高度的任务
 */
public class ShopHomeRefreshTask implements Runnable{

    public final ShopHomeActivity activity;

    public ShopHomeRefreshTask(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShopHomeActivity.callAdjustViewPagerHeight(activity);
    }

}
