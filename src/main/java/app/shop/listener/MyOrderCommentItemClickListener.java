/*
 * Handles taps inside the review image grid, where a null entry in the adapter data stands for the
 * add-image slot. A delete button removes an image and restores the add slot when needed; tapping
 * a cell either opens the photo picker for the add slot or previews the images already chosen.
 */
package app.shop.listener;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.MyOrderCommentActivity;
import com.solsanix.shop.entity.GoodsValueEntity;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

/**
 * 我的订单评价图片添加与删除
 */
public class MyOrderCommentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final MyOrderCommentActivity activity;

    public MyOrderCommentItemClickListener(MyOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tv_delete) {//删除图片
            adapter.remove(position);
            // With a maximum of 9, deleting from a full grid of nine images leaves 8, one below
            // the limit, so a null add slot is appended unless one is already present; below that
            // count no slot is added here.
            if (adapter.getItemCount() == MyOrderCommentActivity.getMaxImageCount(activity) - 1
                    && !adapter.getData().contains(null)) {
                adapter.getData().add(null);
                adapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.iv_send_icon) {//添加或预览图片
            if (adapter.getItem(position) == null) {
                // The picker is limited to the free slots, the maximum minus the images already
                // held.
                activity.photoPicker.showOptionsDialog(MyOrderCommentActivity.getMaxImageCount(activity) - activity.imagesAdapter.getImageCount());
            } else {
                List<String> currentImages = new ArrayList<>();
                for (GoodsValueEntity e : activity.imagesAdapter.getData()) {
                    if (e == null) {
                        continue;
                    }

                    // A local path is preferred over an uploaded URL; null entries and entries
                    // with neither value are left out of the preview list.
                    if (e.getLocalPath() != null) {
                        currentImages.add(e.getLocalPath());
                    } else if (e.getUrl() != null) {
                        currentImages.add(e.getUrl());
                    }
                }
                List<Uri> uris = CommonUtils.toUris(currentImages);
                // The preview opens over the collected images, starting at the tapped adapter
                // position.
                MyOrderCommentActivity.getBackPressHandler(activity).show(uris, position);
            }
        }
    }
}
