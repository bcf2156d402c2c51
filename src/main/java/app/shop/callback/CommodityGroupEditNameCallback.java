package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.view.ShareSessionListener;

public class CommodityGroupEditNameCallback implements ShareSessionListener {
    private final CommodityGroupEditActivity activity;

    public CommodityGroupEditNameCallback(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String input) {
        // Adds a group named with the dialog input to this screen's shop.
        CommodityGroupEditActivity.requestAddGroup(activity, CommodityGroupEditActivity.getShopNo(activity), input);
    }
}
