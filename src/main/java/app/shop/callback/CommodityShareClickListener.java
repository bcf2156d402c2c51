/*
 * Share button on the details screen: builds a share panel with two custom buttons, stores it on
 * the activity and opens it. Taps on the panel go to CommodityShareBoardListener.
 */
package app.shop.callback;

import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.umeng.socialize.ShareAction;

/**
 * @desc：商品分享点击监听器
 */
public class CommodityShareClickListener implements View.OnClickListener {

    public final CommodityDetailsActivity activity;

    public CommodityShareClickListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For each button the shown text also serves as its keyword, and one icon name serves as
        // both icons; CommodityShareBoardListener receives this listener.
        activity.setShareAction(new ShareAction(activity.getOwnerActivity())
                .addButton(activity.getString(R.string.friend), activity.getString(R.string.friend), "video_share_friend", "video_share_friend")
                .addButton(activity.getString(R.string.enter_shop_manage), activity.getString(R.string.enter_shop_manage), "video_more_shop", "video_more_shop")
                .setShareboardclickCallback(new CommodityShareBoardListener(this)));
        // Opens the instance just stored, read back through getShareAction.
        activity.getShareAction().open();
    }
}
