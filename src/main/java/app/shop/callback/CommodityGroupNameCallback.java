/*
 * Once the name dialog is confirmed, asks the grouping screen to create a category with the typed
 * name under the screen's shop number.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;

import app.view.ShareSessionListener;

public class CommodityGroupNameCallback implements ShareSessionListener {
    private final CommodityGroupByActivity activity;

    public CommodityGroupNameCallback(CommodityGroupByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String input) {
        CommodityGroupByActivity.createCategory(activity, activity.getShopNo(), input);
    }
}
