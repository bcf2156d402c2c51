/*
 * Submits the goods ticked in AddShopWindowActivity: it collects the checked entries' ids as
 * strings into the activity's itemNoList, shows a toast and stops when none are ticked, otherwise
 * calls submitItems.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.AddShopWindowActivity;
import com.solsanix.shop.entity.GoodsEntity;

import app.util2.ToastUtils;

public class AddShopSubmitClickListener implements View.OnClickListener{
    public final AddShopWindowActivity activity;

    public AddShopSubmitClickListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        for (GoodsEntity entity : activity.goodsAdapter.getData()) {
            if (entity.isCheck()) {
                // getId() + "" turns the id into its string form, e.g. 42 becomes "42".
                activity.itemNoList.add(entity.getId() + "");
            }
        }
        if (activity.itemNoList.size() == 0) {
            ToastUtils.show(R.string.shop_select_at_least_one);
            return;
        }
        AddShopWindowActivity.submitItems(activity);
    }
}
