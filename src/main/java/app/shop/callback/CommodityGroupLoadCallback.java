/*
 * Puts the loaded group list into the picker's adapter, first marking a group whose category
 * number is in the activity's current categories. A null response or null data leaves the adapter
 * unchanged.
 */
package app.shop.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;

import java.util.List;

import app.network.ResponseObserver;

/**
 * @desc：商品分组加载回调
 */
public class CommodityGroupLoadCallback extends ResponseObserver {
    public final CommodityGroupByActivity activity;

    public CommodityGroupLoadCallback(CommodityGroupByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<List<CommodityGroupEntity>> baseEntity = (BaseEntity<List<CommodityGroupEntity>>) result;
        if (baseEntity != null && baseEntity.getData() != null) {
            // The loop breaks after its first match, so only one group is marked; with categories
            // A and C and groups A, B, C, only A starts selected.
            if (activity.getCategoryNos() != null) {
                for (int i = 0; i < baseEntity.getData().size(); i++) {
                    if (activity.getCategoryNos().contains(baseEntity.getData().get(i).getCategoryNo())) {
                        baseEntity.getData().get(i).setSelect(true);
                        break;
                    }
                }
            }
            // The adapter gets the same list whose entries were just marked.
            activity.getGroupAdapter().setNewData(baseEntity.getData());
        }
    }
}
