/*
 * Handles the server's reply to a shop-opening request. It closes the loading dialog, maps the
 * integer status to a shop status value, and then either shows the server message or re-queries
 * the shop status.
 */
package app.shop.callback;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ApplyForShopActivity;

/**
 * 申请开通小店联网回调
 */
public class ApplyForShopLoadCallback extends ResponseObserver {

    public final ApplyForShopActivity activity;

    public ApplyForShopLoadCallback(ApplyForShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // The dialog may not exist, so it is closed only when present. It is closed before the
        // status is examined, so no branch leaves it open.
        if (ApplyForShopActivity.getLoadingDialog(activity) != null) {
            ApplyForShopActivity.getLoadingDialog(activity).closeLoad();
        }
        BaseEntity<Integer> baseEntity = (BaseEntity<Integer>) data;
        switch (ShopStatusDetailsEntity.ShopStatusEnum.getShopStatusEnum(baseEntity.getData())) {
            // Not yet applied, failed and pending all show the server's retMsg; statuses without a
            // case fall to default and do nothing.
            case unApply:
            case applyFail:
            case applying:
                ToastUtils.show(baseEntity.getRetMsg());
                break;
            case apply:
                //重新查询小店状态
                ApplyForShopActivity.queryShopStatus(activity);
                break;
            default:
                break;
        }
    }

}
