/*
 * Confirm button of the group picker. It gathers the groups marked as selected in the adapter, and
 * warns with a toast if there are none. When the activity holds item numbers, the groups' category
 * numbers are applied to those items through updateCategoryItems. Otherwise the selection is
 * returned to the caller as the activity result and the screen closes.
 */
package app.shop.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.CommodityGroupEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityGroupByActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;

/**
 * @desc：确定按钮点击监听
 */
public class CommodityGroupConfirmClickListener implements View.OnClickListener {

    public final CommodityGroupByActivity activity;

    public CommodityGroupConfirmClickListener(CommodityGroupByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<CommodityGroupEntity> selectGroupItems = new ArrayList<>();
        for (CommodityGroupEntity item : activity.getGroupAdapter().getData()) {
            if (item.isSelect()) {
                selectGroupItems.add(item);
            }
        }

        // With nothing selected, only the toast is shown and the picker stays open.
        if (selectGroupItems.size() <= 0) {
            ToastUtils.show(R.string.please_choose_one_or_more);
        } else {
            // Item numbers decide the path: present means existing items are updated by category
            // number, absent means the picker just returns its choice.
            if (activity.getItemNos() != null) {
                List<String> categoryNos = new ArrayList<>();
                for (CommodityGroupEntity item : selectGroupItems) {
                    categoryNos.add(item.getCategoryNo());
                }

                activity.updateCategoryItems(activity.getShopNo(), categoryNos, activity.getItemNos());
            } else {
                Intent intent = new Intent();
                // The list is added as a Serializable ArrayList under "constant_key_data", so the
                // caller must read it with that key.
                intent.putExtra("constant_key_data", selectGroupItems);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
