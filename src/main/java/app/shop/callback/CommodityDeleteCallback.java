/*
 * Runs when a delete request succeeds. It removes every checked item from the shop-management
 * adapter's list and clears the activity's selected positions. It then posts a
 * CommodityActionMessage on the default EventBus and redraws the list.
 */
package app.shop.callback;

import com.nordelor.common.entity.CommodityActionMessage;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;

/**
 * @desc：商品删除回调
 */
public class CommodityDeleteCallback extends ResponseObserver {

    public final ShopManageActivity activity;

    public CommodityDeleteCallback(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        List<CommodityDetailsEntity> commodityItems = activity.commodityAdapter.getData();
        // Removing shifts the next element into slot i, so i steps back to check that slot again;
        // with items 1 and 2 both checked, both are removed.
        for (int i = 0; i < commodityItems.size(); i++) {
            if (commodityItems.get(i).isCheck()) {
                commodityItems.remove(i);
                i--;
            }
        }

        activity.selectedPositions.clear();

        EventBus.getDefault().post(new CommodityActionMessage());

        activity.commodityAdapter.notifyDataSetChanged();
    }
}
