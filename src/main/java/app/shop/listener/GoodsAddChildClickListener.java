package app.shop.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsAddActivity;

/**
 * Handles taps inside an image grid shared by the product-image and detail-image lists of
 * GoodsAddActivity.
 */
public class GoodsAddChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsAddActivity activity;
    public GoodsAddChildClickListener(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tv_delete) {
            adapter.remove(position);
            // A null item is appended when removal leaves exactly max minus one entries and no add
            // slot exists, and the grid is redrawn. Example: max 9, deleting from 9 leaves 8, so null makes 9.
            if (adapter.getItemCount() == GoodsAddActivity.getMaxImageCount(activity) - 1
                    && !adapter.getData().contains(null)) {
                adapter.getData().add(null);
                adapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.iv_send_icon) {
            // 判断当前是产品图还是详情图
            if (adapter == activity.productImageAdapter) {
                // Target 0 marks product images, 1 detail images.
                GoodsAddActivity.setImageTarget(activity, 0);  // 产品图
                // Only the free slots may be picked. Example: max 9 with 3 images allows 6 more.
                activity.photoFileHelper.showOptionsDialog(GoodsAddActivity.getMaxImageCount(activity) - activity.productImageAdapter.getImageCount());
            } else if (adapter == activity.detailImageAdapter) {
                GoodsAddActivity.setImageTarget(activity, 1);  // 详情图
                activity.photoFileHelper.showOptionsDialog(GoodsAddActivity.getMaxImageCount(activity) - activity.detailImageAdapter.getImageCount());
            }
        }
    }
}
