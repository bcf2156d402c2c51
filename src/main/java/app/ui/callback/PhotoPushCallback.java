/*
 * Takes the upload answer's file list and passes the first file's address and thumbnail address to
 * UserDetailActivity.updateAvatar.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import java.util.List;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

/** The new avatar is uploaded: the profile takes its address and its thumbnail's (010302). */
public class PhotoPushCallback extends ResponseObserver {
    public final UserDetailActivity activity;

    public PhotoPushCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onHandleSuccess(Object result) {
        List<FileEntity> files = ((BaseEntity<List<FileEntity>>) result).getData();
        // A null or empty list shows a toast and leaves the avatar unchanged.
        if (files == null || files.isEmpty()) {
            ToastUtils.show(activity.getString(R.string.photo_push_error));
            return;
        }
        // Only the first file is used; any others are ignored.
        UserDetailActivity.updateAvatar(activity, files.get(0).getUrl(), files.get(0).getThumbnailUrl());
    }
}
