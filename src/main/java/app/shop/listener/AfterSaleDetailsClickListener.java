package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;

import app.loadstate.callback.StateCallback;

/**
 * Retry action for the load-state view; reloads the after-sale details on the holder's activity.
 */
public class AfterSaleDetailsClickListener implements StateCallback.OnReloadListener {
    public final AfterSaleLoader holder;

    public AfterSaleDetailsClickListener(AfterSaleLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onReload(View view) {
        AfterSaleDetailsForBuyerActivity.callLoadDetail(holder.activity);
    }
}
