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
        // Renames the group using the dialog input and this screen's shop number.
        CommodityGroupEditActivity.callRenameGroup(activity, CommodityGroupEditActivity.getShopNo(activity), input);
    }
}
