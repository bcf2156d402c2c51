/*
 * Rename dialog callback that asks the edit activity to rename the captured group's category
 * number to the entered text.
 */
package app.shop.callback;

import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;

import app.view.ShareSessionListener;

/**
 * 重命名分组
 */
public class GroupRenameCallback implements ShareSessionListener {

    public final CommodityGroupEditActivity activity;

    public final CommodityGroupEntity entity;

    public GroupRenameCallback(CommodityGroupEditActivity activity, CommodityGroupEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onConfirm(String msg) {
        // The text is sent as entered, with no trimming or empty check here.
        CommodityGroupEditActivity.requestRenameGroup(activity, entity.getCategoryNo(), msg);
    }

}
