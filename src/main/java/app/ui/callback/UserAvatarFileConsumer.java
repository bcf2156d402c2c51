/*
 * Last step of the avatar upload chain. It logs the compressed file, copies it to the album when
 * keepCopy is set, then starts the upload.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import app.util2.CameraUtils;
import app.util2.FileUtils;
import io.reactivex.functions.Consumer;

import java.io.File;

import timber.log.Timber;

public class UserAvatarFileConsumer implements Consumer<File> {
    public final UserDetailActivity activity;
    public final boolean keepCopy;

    public UserAvatarFileConsumer(UserDetailActivity activity, boolean keepCopy) {
        this.activity = activity;
        this.keepCopy = keepCopy;
    }

    @Override
    public void accept(File file) throws Exception {
        Timber.d("文件生成 %s   路劲 =%s 大小 =%s", FileUtils.isFileExists(file), file.getPath(), file.length());
        // The album copy is made before the upload call, and the upload runs whether or not a copy
        // was saved.
        if (keepCopy) {
            // 保存到相册
            CameraUtils.saveToAlbum(UserDetailActivity.getActivity(activity), file.getPath());
        }
        // 真正执行上传文件的方法
        UserDetailActivity.uploadAvatarFile(activity, file.getAbsolutePath());
    }
}
