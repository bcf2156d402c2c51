/*
 * Handles the choice made in the add-commodity bottom sheet of the select screen. The sheet is
 * dismissed, then the item title picks the next screen.
 */
package app.shop.callback;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.SelectCommodityActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 添加商品弹出menu事件监听类
 */
public class SelectCommodityMenuListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    public final SelectCommodityActivity activity;

    public SelectCommodityMenuListener(SelectCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String title) {
        // The sheet is dismissed first, so it closes whichever item is chosen, including one whose
        // title matches neither case.
        dialog.dismiss();
        switch (title) {
            case "其他平台商品":
                // The other-platform item opens the add-commodity screen with a plain
                // startActivity and no result code.
                activity.startActivity(new Intent(SelectCommodityActivity.getHostActivity(activity), AddCommodityActivity.class));
                break;
            case "小店商品":
                // The shop-window route is opened with request code 1, so its result returns to
                // the host activity under that code.
                ARouter.getInstance().build("/shop/addShopWindow").navigation(SelectCommodityActivity.getHostActivity(activity), 1);
                break;
        }
    }

}
