/*
 * Handles taps on child views of a spec-value row that may carry a picture. The delete icon clears
 * an existing picture, a row without a picture opens the picker, and a row with one opens the
 * large-image viewer.
 */
package app.shop.listener;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.shop.R;
import com.solsanix.shop.activity.GoodsTypeAndValueActivity;
import com.solsanix.shop.entity.GoodsValueEntity;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.StringUtils;

public class GoodsValueChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsTypeAndValueActivity activity;

    public GoodsValueChildClickListener(GoodsTypeAndValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        // The tapped position is stored on the activity before any branch, so later activity code
        // knows which row is being worked on.
        GoodsTypeAndValueActivity.setPosition(activity, position);
        GoodsValueEntity valueImage = (GoodsValueEntity) adapter.getItem(position);
        if (valueImage == null)
            return;
        // A delete only counts when a local path exists; tapping the icon on an empty row falls
        // through to the picker branch.
        if (i == R.id.iv_delete_icon && StringUtils.isNotEmpty((Object) valueImage.getLocalPath())) {//移除本地图片
            // Local path, url and thumbnail are all cleared together, so the row keeps no leftover
            // reference to the old picture.
            valueImage.setLocalPath(null);
            valueImage.setUrl(null);
            valueImage.setThumbnailUrl(null);
            adapter.refreshNotifyItemChanged(position);
        } else if (StringUtils.isEmpty((Object) valueImage.getLocalPath())) {//选择照片
            GoodsTypeAndValueActivity.getImagePicker(activity).showOptionsDialog(1);
        } else {//浏览大图
            List<Uri> mMediaList = new ArrayList<>();
            String goodsValueUrl = valueImage.getLocalPath();
            // localPath is either a file on the device or a server path. An existing file is shown
            // through its file Uri; anything else is turned into a full URL by CommonUtils.
            if (goodsValueUrl != null) {
                if (FileUtils.isFileExists(goodsValueUrl))
                    mMediaList.add(FileUtils.toUri(goodsValueUrl));
                else
                    mMediaList.add(Uri.parse(CommonUtils.getFileUrl(goodsValueUrl)));
            }
            // The viewer opens at index 0, the only item in the list.
            GoodsTypeAndValueActivity.getDialogHelper(activity).show(mMediaList, 0);
        }
    }
}
