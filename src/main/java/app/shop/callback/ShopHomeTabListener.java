/*
 * Watches the sort tabs on the shop home page. Selection changes are only logged. Reselecting the
 * price tab toggles the activity's hasScrolled flag, which here records the price order, swaps the
 * arrow icon, and sends the price list fragment a request for the shop's commodities sorted by
 * price.
 */
package app.shop.callback;

import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

/**
 * 商家首页Tab事件监听类
 */
public class ShopHomeTabListener implements TabLayout.OnTabSelectedListener {

    public final ShopHomeActivity activity;

    public ShopHomeTabListener(ShopHomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Timber.d("onTabSelected");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Timber.d("onTabUnselected");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Timber.d("onTabReselected");
        //价格排序时，点击后进行排序
        if (activity.getString(R.string.price).equals(tab.getText())) {
            // hasScrolled true means ascending is active, so the tap switches to descending and
            // sets it false. Otherwise it switches to ascending and sets it true; the first
            // reselect from false gives PRICE_ASC.
            if (ShopHomeActivity.getHasScrolled(activity)) {
                ShopHomeActivity.setHasScrolled(activity, false);
                ShopHomeActivity.getPriceIcon(activity).setImageResource(R.drawable.shop_index_price_descending);
                if (ShopHomeActivity.getPriceListFragment(activity) != null) {
                    // The request passes getShopNo2, the sort value and null for the last two
                    // arguments, unlike the search screen, which passes its search text.
                    ShopHomeActivity.getPriceListFragment(activity).setRequestEntity(new CommodityGridReqEntity(ShopHomeActivity.getShopNo2(activity),CommoditySortEnum.PRICE_DESC.getValue(), null, null));
                }
            } else {
                ShopHomeActivity.setHasScrolled(activity, true);
                ShopHomeActivity.getPriceIcon(activity).setImageResource(R.drawable.shop_index_price_ascending);
                ShopHomeActivity.getPriceListFragment(activity).setRequestEntity(new CommodityGridReqEntity(ShopHomeActivity.getShopNo2(activity),CommoditySortEnum.PRICE_ASC.getValue(), null, null));
            }
        }
    }

}
