/*
 * Retry hook for the buyer after-sale details state layout. A retry tap reloads the detail through
 * the activity held by the given AfterSaleLoader.
 */
package app.shop.listener;

import com.kingja.loadsir.callback.Callback;
import android.view.View;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;


public class AfterSaleDetailsClickListener implements Callback.OnReloadListener {
    public final AfterSaleLoader holder;

    public AfterSaleDetailsClickListener(AfterSaleLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onReload(View view) {
        AfterSaleDetailsForBuyerActivity.callLoadDetail(holder.activity);
    }
}
