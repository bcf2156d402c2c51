/*
 * Runs after the server confirms a deletion. It removes every checked product from the management
 * list, reports the remaining count as the screen's result and redraws the list.
 */
package app.shop.callback;

import android.app.Activity;
import android.content.Intent;

import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.network.ResponseObserver;

public class ShopManageDeleteCallback extends ResponseObserver {
    private final ShopManageActivity activity;

    public ShopManageDeleteCallback(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        for (int i = 0; i < activity.commodityAdapter.getData().size(); i++) {
            CommodityDetailsEntity entity = activity.commodityAdapter.getItem(i);
            if (null == entity) {
                continue;
            }

            if (entity.isCheck()) {
                activity.commodityAdapter.getData().remove(i);
                // Stepping back one keeps the item that slid into slot i from being skipped. For
                // example, with A and B checked and C not: A is removed at i 0, i returns to 0, B
                // is removed, then C is kept.
                i--;
            }
        }

        Intent intent = new Intent();
        // The result is set without finishing, so the count reaches the caller whenever the screen
        // later closes.
        intent.putExtra("constant_key_data", activity.commodityAdapter.getData().size());
        activity.setResult(Activity.RESULT_OK, intent);

        activity.commodityAdapter.notifyDataSetChanged();
    }
}
