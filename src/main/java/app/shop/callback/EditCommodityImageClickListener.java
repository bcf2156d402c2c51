/*
 * Toggles a commodity image in or out of an ordered selection on the edit screen. It keeps the
 * selected images numbered 1..picCount with no gaps and gives unselected images -1.
 */
package app.shop.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.CommodityImageEntity;
import com.solsanix.chat.mvp.ui.activity.shop.EditCommodityActivity;

public class EditCommodityImageClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final EditCommodityActivity activity;

    public EditCommodityImageClickListener(EditCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommodityImageEntity entity = (CommodityImageEntity) activity.adapter.getData().get(position);

        // An index of zero or less means the image is not selected, so it takes the next number
        // after the current count.
        if (entity.getIndex() <= 0) {
            activity.picCount++;
            entity.setIndex(activity.picCount);
        } else {
            // Deselecting closes the gap. For example, with indexes 1, 2 and 3, tapping image 2
            // renumbers image 3 to 2, lowers picCount from 3 to 2 and sets the tapped image to -1.
            int index = entity.getIndex();
            for (CommodityImageEntity e : activity.adapter.getData()) {
                if (e.getIndex() > index) {
                    e.setIndex(e.getIndex() - 1);
                }
            }
            activity.picCount--;
            entity.setIndex(-1);
        }
        // A full refresh is used because one tap can change the numbers shown on several rows.
        activity.adapter.notifyDataSetChanged();
    }

}
