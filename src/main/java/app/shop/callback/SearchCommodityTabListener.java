/*
 * Listens to the sort tabs on the commodity search screen. Selecting or leaving a tab only logs.
 * Re-tapping the price tab flips the activity's order flag, swaps the arrow icon, and gives the
 * price fragment a new request built from the keyword, the chosen price order and the search field
 * text.
 */
package app.shop.callback;

import com.nordelor.common.enums.CommoditySortEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGridReqEntity;
import com.solsanix.chat.mvp.ui.activity.shop.SearchCommodityActivity;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

/**
 * 搜索商品Tab事件监听类
 */
public class SearchCommodityTabListener implements TabLayout.OnTabSelectedListener {

    public final SearchCommodityActivity activity;

    public SearchCommodityTabListener(SearchCommodityActivity activity){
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
        // Only reselecting the price tab changes the sort; the first selection of that tab goes
        // through onTabSelected, which only logs.
        Timber.d("onTabReselected");
        //价格排序时，点击后进行排序
        if (activity.getString(R.string.price).equals(tab.getText())) {
            // The flag records the current order, with true meaning ascending. When it is true the
            // tap switches to descending; otherwise it switches to ascending. For example, the
            // first reselect with the flag false gives PRICE_ASC and the ascending icon.
            if (SearchCommodityActivity.getFlag(activity)) {
                SearchCommodityActivity.setFlag(activity, false);
                SearchCommodityActivity.getPriceIcon(activity).setImageResource(R.drawable.shop_index_price_descending);
                if (SearchCommodityActivity.getPriceFragment(activity) != null) {
                    // The request carries the keyword, the sort value, null as its third argument,
                    // and the live text of the search field.
                    SearchCommodityActivity.getPriceFragment(activity).setRequestEntity(new CommodityGridReqEntity(SearchCommodityActivity.getKeyword(activity),CommoditySortEnum.PRICE_DESC.getValue(), null, activity.mEtSearch.getText().toString()));
                }
            } else {
                SearchCommodityActivity.setFlag(activity, true);
                SearchCommodityActivity.getPriceIcon(activity).setImageResource(R.drawable.shop_index_price_ascending);
                SearchCommodityActivity.getPriceFragment(activity).setRequestEntity(new CommodityGridReqEntity(SearchCommodityActivity.getKeyword(activity),CommoditySortEnum.PRICE_ASC.getValue(), null, activity.mEtSearch.getText().toString()));
            }
        }
    }

}
