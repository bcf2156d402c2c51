/*
 * A tap on a group in the shop home drawer closes the drawer, sets the shop's number on that group
 * and opens CommodityWithGroupActivity for it.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityWithGroupActivity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

/**
 * @desc：商品分组列表Item点击监听
 */
public class CommodityGroupItemClickListener3 implements BaseQuickAdapter.OnItemClickListener {

    public final ShopHomeActivity activity;

    public CommodityGroupItemClickListener3(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommodityGroupEntity commodityGroupEntity = activity.getGroupByAdapter().getItem(position);

        activity.mDlContent.closeDrawer(activity.mLlGroupBy);

        // The shop number is written onto the entity before start, so the opened screen receives
        // it inside the group.
        commodityGroupEntity.setShopNo(activity.getShopNo2());
        CommodityWithGroupActivity.start(activity.getActivity(), commodityGroupEntity);
    }
}
