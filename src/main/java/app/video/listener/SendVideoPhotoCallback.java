/*
 * Handles the upload response on the send video screen: saves the video with the first returned
 * file's URL and thumbnail URL, or shows an error toast.
 */
package app.video.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.util2.ToastUtils;
import timber.log.Timber;

import java.util.List;

public class SendVideoPhotoCallback extends ResponseObserver {

    public final SendVideoActivity activity;
    public final LoadingDialog loadingDialog;

    public SendVideoPhotoCallback(SendVideoActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // Closed first so the dialog goes away on both the success and the empty-result path.
        loadingDialog.closeLoad();

        BaseEntity entity = (BaseEntity) o;

        // Null data and an empty list both take the error path; with several files only index 0 is
        // used.
        if (entity.getData() != null && ((List) entity.getData()).size() != 0) {
            FileEntity fileEntity = (FileEntity) ((List) entity.getData()).get(0);
            SendVideoActivity.saveVideo(activity, fileEntity.getUrl(), fileEntity.getThumbnailUrl());
        } else {
            Timber.d("照片地址没有返回");
            ToastUtils.show(activity.getString(R.string.photo_push_error));
        }
    }
}
