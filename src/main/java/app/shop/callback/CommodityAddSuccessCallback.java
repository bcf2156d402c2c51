/*
 * Handles a successful add-commodity response by closing the loading dialog, showing a toast and
 * then walking the activity stack from top to bottom. A SendVideoActivity on the stack gets an
 * AddComWithVideoMessage built from the edit screen's short title and details plus a
 * CommodityActionMessage over EventBus, and every activity above it is finished. A
 * ShopManageActivity on the stack gets a CommodityActionMessage, and the edit screen finishes
 * itself.
 */
package app.shop.callback;

import android.app.Activity;

import com.nordelor.common.entity.AddComWithVideoMessage;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommodityActionMessage;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

import java.util.List;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.util2.ActivityStack;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CommodityAddSuccessCallback extends ResponseObserver {

    public final EditCommodityActivity activity;

    public final LoadingDialog loadingDialog;

    public CommodityAddSuccessCallback(EditCommodityActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // The response data is read as a String and becomes the message's item number.
        BaseEntity<String> baseEntity = (BaseEntity<String>) obj;
        loadingDialog.closeLoad();
        ToastUtils.show("商品添加完成");
        List<Activity> activityList = ActivityStack.getInstance().getActivityList();
        // The loop never breaks, so both branches can run in one pass. For example, with a stack
        // of [ShopManage, SendVideo, Edit], i=2 matches nothing, i=1 takes the video branch and
        // i=0 takes the manage branch, which posts a second CommodityActionMessage.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i) instanceof SendVideoActivity) {
                AddComWithVideoMessage message = new AddComWithVideoMessage();
                message.setShoppingTitle(activity.mTvCommodityShortTitle.getText().toString());
                message.setItemNo(baseEntity.getData());
                message.setItemUrl(activity.details.getItemUrl());
                message.setShoppingPlatform(activity.details.getShoppingPlatform());
                EventBus.getDefault().post(message);
                EventBus.getDefault().post(new CommodityActionMessage());
                ActivityStack.getInstance().finishAboveClass(SendVideoActivity.class, false);
            } else if (activityList.get(i) instanceof ShopManageActivity) {
                EventBus.getDefault().post(new CommodityActionMessage());
                activity.finish();
            }
        }
    }

}
