/*
 * Handles taps inside the return-image grid. The delete button removes an image, a null slot opens
 * the camera helper's options dialog, and a filled slot opens a preview of all images at the
 * tapped position. A null entry in the adapter data serves as the add slot.
 */
package app.shop.listener;

import android.net.Uri;
import android.view.View;

import app.util2.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.ReturnDetailsActivity;
import com.solsanix.shop.entity.GoodsValueEntity;

import java.util.ArrayList;
import java.util.List;

public class ReturnImageChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ReturnDetailsActivity activity;

    public ReturnImageChildClickListener(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            activity.imagesAdapter.remove(position);
            // The null add slot is re-added only when the count drops to one below the maximum.
            // With a maximum of 6, deleting from a full grid of 6 leaves 5, so the slot comes
            // back. At lower counts no slot is appended.
            if (activity.imagesAdapter.getImageCount() == ReturnDetailsActivity.accessMaxImages(activity) - 1) {
                activity.imagesAdapter.getData().add(null);
                activity.imagesAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.iv_send_icon) {
            if (activity.imagesAdapter.getItem(position) == null) {
                // Allows as many new images as are free. With a maximum of 6 and 2 images, the
                // dialog gets 4.
                ReturnDetailsActivity.accessCameraHelper(activity).showOptionsDialog(
                        ReturnDetailsActivity.accessMaxImages(activity) - activity.imagesAdapter.getImageCount());
            } else {
                List<String> uploadedUrls = new ArrayList<>();
                // A local path takes priority over a remote URL. Null slots and entries with
                // neither are skipped.
                for (GoodsValueEntity image : activity.imagesAdapter.getData()) {
                    if (image != null) {
                        if (image.getLocalPath() != null) {
                            uploadedUrls.add(image.getLocalPath());
                        } else if (image.getUrl() != null) {
                            uploadedUrls.add(image.getUrl());
                        }
                    }
                }
                List<Uri> uris = CommonUtils.toUris(uploadedUrls);
                // The position passed is the adapter index, while the URI list leaves out skipped
                // entries.
                activity.loadingDialog.show(uris, position);
            }
        }
    }
}
