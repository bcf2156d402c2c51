/*
 * Handles a quick-action menu choice by requesting a group-type change for the group at the
 * screen's stored position, with the flag set to false. The move-down counterpart passes true.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

public class CommodityGroupEditMoveUpAction implements QMUIQuickAction.OnClickListener {
    private final CommodityGroupItemClickListener2 owner;

    public CommodityGroupEditMoveUpAction(CommodityGroupItemClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
        // The row comes from the screen's stored position rather than the click's position
        // argument, so that position must be valid when the menu is used.
        CommodityGroupEditActivity.requestGroupType(
                owner.activity,
                CommodityGroupEditActivity.getAdapter(owner.activity).getItem(CommodityGroupEditActivity.getPosition(owner.activity)).getCategoryNo(),
                false
        );
    }
}
