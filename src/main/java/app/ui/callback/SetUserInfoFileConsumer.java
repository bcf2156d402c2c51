/*
 * Takes the prepared image file, logs whether it exists along with its path and size, and, when
 * upload is true, asks CameraUtils to scan it. It then always passes the file's absolute path to
 * the activity's image upload.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import timber.log.Timber;
import app.util2.CameraUtils;
import app.util2.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SetUserInfoFileConsumer implements Consumer<File> {
    public final SetUserInfoActivity activity;
    /**
     * Gates only the scan; the upload call at the end runs either way.
     */
    public final boolean upload;

    public SetUserInfoFileConsumer(SetUserInfoActivity activity, boolean upload) {
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public void accept(File file) throws Exception {
        Timber.d("文件生成 %s   路劲 =%s 大小 =%s", FileUtils.isFileExists(file), file.getPath(), file.length());
        if (upload) {
            CameraUtils.scanFile(SetUserInfoActivity.getActivityOf(activity), file.getPath());
        }
        // The absolute path is passed on, so the upload does not depend on a relative path.
        SetUserInfoActivity.callUploadImage(activity, file.getAbsolutePath());
    }
}
