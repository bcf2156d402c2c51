/*
 * Handles taps in the add-commodity bottom sheet by dismissing the sheet and routing on the tapped
 * item's title text.
 */
package app.shop.callback;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopAddMenuListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    public final ShopManageActivity activity;

    public ShopAddMenuListener(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String title) {
        dialog.dismiss();
        // Routing depends on the exact titles. 其他平台商品 starts AddCommodityActivity for a result
        // with request code 19, 小店商品 navigates through ARouter to /shop/addShopWindow with request
        // code 1, and any other title does nothing.
        switch (title) {
            case "其他平台商品":
                activity.startActivityForResult(new Intent(ShopManageActivity.getHostActivity(activity), AddCommodityActivity.class), 19);
                break;
            case "小店商品":
                ARouter.getInstance()
                        .build("/shop/addShopWindow")
                        .navigation(ShopManageActivity.getHostActivity(activity), 1);
                break;
            default:
                break;
        }
    }

}
