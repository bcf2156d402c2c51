package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.listener.ShareSessionListener;

public class CommodityGroupEditNameCallback implements ShareSessionListener {
    private final CommodityGroupEditActivity activity;

    public CommodityGroupEditNameCallback(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String input) {
        // Renames the group using the dialog input and this screen's shop number.
        CommodityGroupEditActivity.callRenameGroup(activity, CommodityGroupEditActivity.getShopNo(activity), input);
    }
}
