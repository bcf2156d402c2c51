/*
 * Once the server accepts the category assignment, shows a success toast and closes the grouping
 * screen with RESULT_OK so the caller receives a success result.
 */
package app.shop.callback;

import android.app.Activity;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class CategorySaveCallback extends ResponseObserver {
    private final CommodityGroupByActivity activity;

    public CategorySaveCallback(CommodityGroupByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        ToastUtils.show("分类成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
