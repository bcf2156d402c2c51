/*
 * Quick-action handler for delete that opens the delete confirmation. It passes the category
 * number of the group at the position the parent item listener stored on the edit activity.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

/**
 * 删除分组
 */

public class GroupDeleteActionListener implements QMUIQuickAction.OnClickListener {

    public final CommodityGroupItemClickListener2 parent;

    public GroupDeleteActionListener(CommodityGroupItemClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action actionItem, int pos) {
        // The row comes from the activity's stored position, not from this callback's pos
        // argument.
        CommodityGroupEditActivity.openDeleteConfirm(parent.activity,
                CommodityGroupEditActivity.getAdapter(parent.activity).getItem(CommodityGroupEditActivity.getPosition(parent.activity)).getCategoryNo());
    }

}
