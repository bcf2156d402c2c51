/*
 * Handles taps inside rows of the image grid on the buyer's logistics form: deleting an image,
 * opening the picker to add images, or previewing the images. A null entry in the adapter data
 * acts as the "add image" slot, and this method appends one only when none is already present.
 */
package app.listener;

import android.net.Uri;
import android.view.View;

import com.solsanix.shop.R;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.fragment.ASLogisticsForBuyerFg;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsBuyerItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener  {

	public final ASLogisticsForBuyerFg fragment;

	public LogisticsBuyerItemChildClickListener(ASLogisticsForBuyerFg fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
		int id = view.getId();
		if (id == R.id.tv_delete) {
			// e.g. with a limit of 3 and a full list [a, b, c], deleting b leaves 2 items, which
			// equals 3 − 1, so a null slot is appended: [a, c, null].
			adapter.remove(position);
			// Bring back the empty "add image" slot once the list drops below the limit
			if (adapter.getItemCount() == ASLogisticsForBuyerFg.getMaxImageCount(fragment) - 1 && !adapter.getData().contains(null)) {
				adapter.getData().add(null);
				adapter.notifyDataSetChanged();
			}
		} else if (id == R.id.iv_send_icon) {
			if (adapter.getItem(position) == null) {
				// The picker may add only the free slots; e.g. a limit of 3 with 1 image already
				// chosen allows 2 more.
				ASLogisticsForBuyerFg.getImagePicker(fragment).showOptionsDialog(ASLogisticsForBuyerFg.getMaxImageCount(fragment) - ASLogisticsForBuyerFg.getImagesAdapter(fragment).getImageCount());
				return;
			}

			// With no lifecycle provider there is nothing to call show on, so the tap is dropped.
			if (ASLogisticsForBuyerFg.getLifecycleProvider(fragment) == null) {
				return;
			}

			List<String> paths = new ArrayList<>();
			// The null add slot is skipped, a local path is used before an uploaded URL, and
			// entries with neither are left out of the preview.
			for (GoodsValueEntity path : ASLogisticsForBuyerFg.getImagesAdapter(fragment).getData()) {
				if (path == null) {
					continue;
				}
				if (path.getLocalPath() != null) {
					paths.add(path.getLocalPath());
				} else if (path.getUrl() != null) {
					paths.add(path.getUrl());
				}
			}

			List<Uri> uris = CommonUtils.toUris(paths);
			ASLogisticsForBuyerFg.getLifecycleProvider(fragment).show(uris, position);
		}
	}
}
