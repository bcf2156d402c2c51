/*
 * When the load-state layout asks for a reload, requests the goods detail again for the bound
 * GoodsActivity, so a failed load can be retried.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsActivity;

import com.kingja.loadsir.callback.Callback;

public class GoodsActivityCallback implements Callback.OnReloadListener {

    public final GoodsActivity activity;

    public GoodsActivityCallback(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(View v) {
        GoodsActivity.requestGoodsDetailOf(activity);
    }
}
