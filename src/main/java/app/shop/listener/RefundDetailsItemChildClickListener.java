/*
 * Handles taps inside the refund image grid. The delete button removes an image and restores the
 * null "add" slot when needed. Tapping the null slot opens the photo picker for the remaining
 * capacity. Tapping an image opens a viewer over all images.
 */
package app.shop.listener;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.RefundDetailsForSellerActivity;
import com.solsanix.shop.entity.GoodsValueEntity;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class RefundDetailsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RefundDetailsForSellerActivity activity;

    public RefundDetailsItemChildClickListener(RefundDetailsForSellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tv_delete) {
            // The entry is removed from the adapter before the count is checked, so the check sees
            // the count after deletion.
            activity.imagesAdapter.remove(position);
            // back below the limit: show the "add" placeholder again
            if (activity.imagesAdapter.getImageCount() == RefundDetailsForSellerActivity.getMaxImageCount(activity) - 1) {
                activity.imagesAdapter.getData().add(null);
                // Adding straight to the backing list does not notify the adapter, so a manual
                // refresh is needed to show the new slot.
                activity.imagesAdapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.iv_send_icon) {
            // A null entry is the "add" slot, not an image.
            if (activity.imagesAdapter.getItem(position) == null) {
                // The picker is limited to the remaining capacity. For example, a limit of 3 with
                // 1 image allows 2 more.
                RefundDetailsForSellerActivity.getPhotoHelper(activity).showOptionsDialog(RefundDetailsForSellerActivity.getMaxImageCount(activity) - activity.imagesAdapter.getImageCount());
            } else {
                List<String> imagePathList = new ArrayList<>();
                // Null slots are skipped, a local path is preferred over a remote URL, and entries
                // with neither are left out.
                for (GoodsValueEntity goodsValueEntity : activity.imagesAdapter.getData()) {
                    if (goodsValueEntity != null) {
                        if (goodsValueEntity.getLocalPath() != null) {
                            imagePathList.add(goodsValueEntity.getLocalPath());
                        } else if (goodsValueEntity.getUrl() != null) {
                            imagePathList.add(goodsValueEntity.getUrl());
                        }
                    }
                }
                List<Uri> imageUriList = CommonUtils.toUris(imagePathList);
                // The tapped adapter position is passed as the starting index of the viewer.
                activity.imageHelperState.show(imageUriList, position);
            }
        }
    }
}
