/*
 * Shop status click: handles the status cached in CommonEntity if there is one, otherwise asks the
 * activity to load it.
 */
package app.shop.callback;

import android.view.View;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

/**
 * @desc：店铺状态点击监听器
 */
public class ShopStatusClickListener implements View.OnClickListener {

    public final ShopHomeActivity activity;

    public ShopStatusClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ShopStatusLoadCallback fills this cache; while it holds a value, clicks skip the load.
        if (CommonEntity.getInstance().getShopStatusDetailsEntity() == null) {
            activity.callLoadShopStatus();
        } else {
            activity.handleShopStatus(CommonEntity.getInstance().getShopStatusDetailsEntity());
        }
    }
}
