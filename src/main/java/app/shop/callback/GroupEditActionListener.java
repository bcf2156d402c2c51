/*
 * Quick-action handler for the edit action that opens the rename dialog for the group entity at
 * the edit activity's stored position.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

/**
 * 重命名分组
 */

public class GroupEditActionListener implements QMUIQuickAction.OnClickListener {

    public final CommodityGroupItemClickListener2 parent;

    public GroupEditActionListener(CommodityGroupItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action actionItem, int pos) {
        // The whole entity is passed here, while the delete action passes only the category
        // number.
        CommodityGroupEditActivity.openEditDialog(parent.activity,
                CommodityGroupEditActivity.getAdapter(parent.activity).getItem(CommodityGroupEditActivity.getPosition(parent.activity)));
    }

}
