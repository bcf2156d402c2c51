package app.shop.callback;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupEditActivity;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import i.M.a.h.i_2;
import i.M.a.j.g_2;
import i.M.a.k.c.n_2;

/**
 * Opens a quick-action popup for the tapped commodity group with stick, up, edit and delete
 * entries.
 */
public class CommodityGroupItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {

    public final CommodityGroupEditActivity activity;

    public CommodityGroupItemClickListener2(CommodityGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is saved first because every action callback reads it back instead of
        // receiving its own index.
        CommodityGroupEditActivity.setPosition(activity, position);
        QMUIQuickAction quickAction = n_2.b(CommodityGroupEditActivity.getHostActivity(activity),
                g_2.a(CommodityGroupEditActivity.getCurrentActivity(activity), 56),
                g_2.a(CommodityGroupEditActivity.getOwnerActivity(activity), 56))
                .d(true)
                .a(i_2.a((Context) CommodityGroupEditActivity.getHostActivity(activity)))
                .i(g_2.a(CommodityGroupEditActivity.getHostActivity(activity), 20));
        // The first row is already at the top, so the stick and up actions are offered only for
        // rows below it.
        if (position != 0) {
            quickAction.a(new QMUIQuickAction.a_2()
                    .a(activity.getString(R.string.stick))
                    .a(new CommodityGroupEditMoveDownAction(this)))
                    .a(new QMUIQuickAction.a_2()
                            .a(activity.getString(R.string.up))
                            .a(new CommodityGroupEditMoveUpAction(this)));
        }
        // Edit and delete are offered for every row. The last call passes the row's more icon view
        // to the popup.
        quickAction.a(new QMUIQuickAction.a_2()
                .a(activity.getString(R.string.edit))
                .a(new GroupEditActionListener(this)))
                .a(new QMUIQuickAction.a_2()
                        .a(activity.getString(com.solsanix.im.R.string.delete))
                        .a(new GroupDeleteActionListener(this)))
                .a(adapter.getViewByPosition(position, R.id.iv_group_more));
    }

}
