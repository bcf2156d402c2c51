/*
 * Shows a QMUI quick-action popup for a tapped row in the group edit list. The tapped position is
 * first stored on the activity. Every action listener created here gets this object as its parent
 * and reads that stored position when it fires, so setPosition has to run before the popup is
 * shown. Row 0 gets only edit and delete, while every other row also gets stick and up.
 */
package app.shop.callback;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

public class CommodityGroupItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {

    public final CommodityGroupEditActivity activity;

    public CommodityGroupItemClickListener2(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Must come first, because the delete, edit and move handlers find their row only through
        // this stored position.
        CommodityGroupEditActivity.setPosition(activity, position);
        // Each action cell is 56dp by 56dp, the popup casts a shadow and keeps 20dp clear of the
        // screen edges, and the skin manager's context comes from the host activity.
        QMUIQuickAction quickAction = QMUIPopups.quickAction(CommodityGroupEditActivity.getHostActivity(activity),
                QMUIDisplayHelper.dp2px(CommodityGroupEditActivity.getCurrentActivity(activity), 56),
                QMUIDisplayHelper.dp2px(CommodityGroupEditActivity.getOwnerActivity(activity), 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance((Context) CommodityGroupEditActivity.getHostActivity(activity)))
                .edgeProtection(QMUIDisplayHelper.dp2px(CommodityGroupEditActivity.getHostActivity(activity), 20));
        // The first row is already at the top, so it gets no stick or up actions.
        if (position != 0) {
            // The stick entry is wired to CommodityGroupEditMoveDownAction and the up entry to
            // CommodityGroupEditMoveUpAction.
            quickAction.addAction(new QMUIQuickAction.Action()
                    .text(activity.getString(R.string.stick))
                    .onClick(new CommodityGroupEditMoveDownAction(this)))
                    .addAction(new QMUIQuickAction.Action()
                            .text(activity.getString(R.string.up))
                            .onClick(new CommodityGroupEditMoveUpAction(this)));
        }
        // The popup is anchored to the iv_group_more view of the tapped row, which the adapter
        // looks up by position.
        quickAction.addAction(new QMUIQuickAction.Action()
                .text(activity.getString(R.string.edit))
                .onClick(new GroupEditActionListener(this)))
                .addAction(new QMUIQuickAction.Action()
                        .text(activity.getString(com.solsanix.im.R.string.delete))
                        .onClick(new GroupDeleteActionListener(this)))
                .show(adapter.getViewByPosition(position, R.id.iv_group_more));
    }

}
