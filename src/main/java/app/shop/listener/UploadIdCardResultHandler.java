/*
 * Handles the ID card image upload response. When at least two files come back, it shows a success
 * toast and opens real-name authentication with their URLs. Otherwise it logs and reports the
 * failure.
 */
package app.shop.listener;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.shop.activity.RealNameAuthenticationActivity;
import com.solsanix.shop.activity.UploadIdCardActivity;

import java.util.List;

import timber.log.Timber;

/**
 * 上传图片结果
 */
public class UploadIdCardResultHandler extends ResponseObserver {
    public final UploadIdCardActivity activity;

    public UploadIdCardResultHandler(UploadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {//上传成功后跳转
        BaseEntity<List<FileEntity>> entity = (BaseEntity<List<FileEntity>>) object;
        // Null data or fewer than two entries counts as a failed upload and is reported as such.
        if (entity.getData() != null && entity.getData().size() >= 2) {
            ToastUtils.show("图片上传成功");
            // Entry 0 and entry 1 URLs are passed in that order, and any entries beyond the first
            // two are ignored.
            RealNameAuthenticationActivity.open(UploadIdCardActivity.contextOf(activity), entity.getData().get(0).getUrl(), entity.getData().get(1).getUrl());
        } else {
            // Debug log that no addresses were returned.
            Timber.d("地址没有返回");
            ToastUtils.show("上传失败，地址没有返回");
        }
    }
}
