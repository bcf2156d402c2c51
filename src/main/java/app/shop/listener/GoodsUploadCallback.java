/*
 * Runs after the images for the options of a custom goods type have been uploaded. It copies each
 * returned file's URL and thumbnail URL onto the option entries whose local path matches the path
 * uploaded at the same index, then finishes the activity with its result.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.shop.activity.GoodsTypeAndValueActivity;
import com.solsanix.shop.entity.GoodsValueEntity;

import java.util.List;

import app.network.ResponseObserver;
import app.util2.StringUtils;

/**
 * 商品自定义类型的某一个选项上传图片成功后执行的回调
 */
public class GoodsUploadCallback extends ResponseObserver {

    private final GoodsTypeAndValueActivity activity;
    /**
     * Local file paths, in the same order as the uploaded files, so index i here pairs with index
     * i of the response's FileEntity list.
     */
    private final List goodsValues;

    public GoodsUploadCallback(GoodsTypeAndValueActivity activity, List paths) {
        this.activity = activity;
        this.goodsValues = paths;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity entity = (BaseEntity) result;
        // With no image adapter no URLs are copied, but the activity still finishes with its
        // result below.
        if (GoodsTypeAndValueActivity.getImageAdapter(activity) != null) {
            for (int i = 0; i < goodsValues.size(); i++) {
                String localPath = (String) goodsValues.get(i);
                for (GoodsValueEntity value : GoodsTypeAndValueActivity.getImageAdapter(activity).getData()) {
                    // Every entry sharing the local path gets the same URLs, so a picture chosen
                    // for two options is filled in on both.
                    if (StringUtils.isEqual(localPath, value.getLocalPath())) {
                        value.setUrl(((FileEntity) ((List<?>) entity.getData()).get(i)).getUrl());
                        value.setThumbnailUrl(((FileEntity) ((List<?>) entity.getData()).get(i)).getThumbnailUrl());
                    }
                }
            }
        }
        GoodsTypeAndValueActivity.finishWithResult(activity);
    }
}
