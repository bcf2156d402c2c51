package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsActivity;

import i.A.a.a.b_2;

public class GoodsActivityCallback implements b_2.a_2 {

    public final GoodsActivity activity;

    public GoodsActivityCallback(GoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Re-requests the goods detail. The passed view is not used.
     */
    @Override
    public void a(View v) {
        GoodsActivity.requestGoodsDetailOf(activity);
    }
}
