/*
 * Handles taps on child views inside the add-commodity result list. A tap on the add control opens
 * the edit screen for that row's commodity, using the activity's host activity and adapter.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;

/**
 * 添加商品Item事件监听类
 */
public class AddCommodityItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final AddCommodityActivity activity;

    public AddCommodityItemClickListener(AddCommodityActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views registered with the adapter fall through with no action. The position
        // indexes the adapter's current data, so getItem returns the entity shown in the tapped
        // row.
        if (view.getId() == R.id.tv_commodity_add) {
            //添加
            EditCommodityActivity.start(AddCommodityActivity.getHostActivity(activity), AddCommodityActivity.getCommodityAdapter(activity).getItem(position));
        }
    }

}
