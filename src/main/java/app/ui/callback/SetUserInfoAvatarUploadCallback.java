/*
 * Handles the avatar upload response. It takes the first returned FileEntity, stores its thumbnail
 * URL as the avatar URL and its full URL as the original avatar URL, and shows the local file in
 * the user icon. A null or empty list instead logs and toasts photo_push_error, leaving the stored
 * URLs unchanged.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import app.image.ImageLoader;
import timber.log.Timber;
import app.network.ResponseObserver;
import app.util2.FileUtils;
import app.util2.ToastUtils;

import java.util.List;

public class SetUserInfoAvatarUploadCallback extends ResponseObserver {
    public final SetUserInfoActivity activity;
    public final String path;

    public SetUserInfoAvatarUploadCallback(SetUserInfoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<List<FileEntity>> baseEntity = (BaseEntity<List<FileEntity>>) result;
        // The null check runs before size(), so a missing list never reaches the size call.
        if (baseEntity.getData() != null && baseEntity.getData().size() != 0) {
            // Only index 0 is used; any extra entries in the list are ignored.
            FileEntity entity = baseEntity.getData().get(0);
            SetUserInfoActivity.setAvatarUrl(activity, entity.getThumbnailUrl());
            SetUserInfoActivity.setOriginalAvatarUrl(activity, entity.getUrl());
            // The icon is loaded from the local path rather than the returned URL, so the preview
            // does not wait on a download.
            ImageLoader.loadFile(SetUserInfoActivity.getActivityOf(activity), FileUtils.getFileByPath(path), activity.mRivUserIcon);
        } else {
            Timber.d("照片地址没有返回");
            ToastUtils.show(activity.getString(R.string.photo_push_error));
        }
    }

}
