/*
 * Reacts to taps on the share board of the commodity details screen, choosing the action by
 * comparing the tapped item's display text with string resources. The friend item builds a
 * commodity share message from the shown entity's shop and item numbers and opens the share-user
 * picker. The shop-management item closes the board and opens the shop home page.
 */
package app.shop.callback;

import app.util2.ToastUtils;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.umeng.socialize.utils.ShareBoardlistener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 商品分享板块事件监听类
 */
public class CommodityShareBoardListener implements ShareBoardlistener {

    /**
     * The details activity is reached through this listener's activity field, which every branch
     * below reads.
     */
    public final CommodityShareClickListener host;

    public CommodityShareBoardListener(CommodityShareClickListener host){
        this.host = host;
    }

    @Override
    public void onclick(SnsPlatform sharePlatform, SHARE_MEDIA shareAction) {
        // Items are matched by their visible label, so a board item whose text matches neither
        // string resource does nothing.
        if (sharePlatform.mShowWord.equals(host.activity.getString(R.string.friend))) {
            //分享给好友
            ShareEntity shareEntity = new ShareEntity();
            // The content type marks the message as a commodity share; only shopNo and itemNo
            // identify the shared item.
            shareEntity.setContentType(MessageContentType.SHARE_COMMODITY.getMsgContentType());
            shareEntity.setShopNo(CommodityDetailsActivity.getEntity(host.activity).getShopNo());//小店号
            shareEntity.setItemNo(CommodityDetailsActivity.getEntity(host.activity).getItemNo());//商品号
            ShareUserActivity.start(CommodityDetailsActivity.getContextActivity(host.activity), shareEntity);
        } else if (sharePlatform.mShowWord.equals(host.activity.getString(R.string.enter_shop_manage)) ) {
            //进入小店管理
            if (CommodityDetailsActivity.getEntity(host.activity) != null && CommodityDetailsActivity.getEntity(host.activity).getShopNo() != null) {
                // The share board is closed before navigating to the shop home for the entity's
                // shopNo. If the entity or its shopNo is missing, a toast is shown instead and the
                // board stays open.
                CommodityDetailsActivity.getShareAction(host.activity).close();
                ShopHomeActivity.startShopHome(CommodityDetailsActivity.getBaseActivity(host.activity),CommodityDetailsActivity.getEntity(host.activity).getShopNo());
            } else {
                ToastUtils.show("参数缺失，无法跳转");
            }
        }
    }

}
