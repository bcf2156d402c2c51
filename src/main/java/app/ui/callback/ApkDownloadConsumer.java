/*
 * Streams a downloaded APK response body into a fixed file under external storage and posts a
 * progress update after each chunk. When the body is fully written, it dismisses the update
 * dialog, launches the package installer on the file and finishes the host activity. The running
 * byte count and the total length are kept in public fields, which DownloadProgressRunnable reads
 * through the static getters. Any exception while writing or launching posts UpdateFailedRunnable
 * instead of the installer.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.constants.AppConstants;
import app.util2.FileUtils;
import app.util2.TaskExecutor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class ApkDownloadConsumer implements Consumer<ResponseBody> {
    public final MainActivity activity;
    /**
     * Length reported by the response body, set at the start of accept before any progress
     * runnable is posted.
     */
    public long totalSize;
    /**
     * Running count of bytes written so far; it starts at 0 and only grows inside the read loop.
     */
    public long downloadedSize;
    public int bytesRead;
    /**
     * One 1024-byte buffer reused for every read, so each pass of the loop writes at most 1 KB.
     */
    public byte[] buffer;

    public ApkDownloadConsumer(MainActivity activity) {
        this.activity = activity;
        downloadedSize = 0;
        buffer = new byte[1024];
    }

    @Override
    public void accept(ResponseBody responseBody) throws Exception {
        InputStream is = responseBody.byteStream();
        // Read before the loop so the progress runnables posted inside it already have the total
        // to divide by.
        totalSize = responseBody.contentLength();
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConstants.tbInfoName + File.separator + "tbUpdate/quickchat.apk";
        FileUtils.createFile(filePath);
        File apkFile = FileUtils.getFileByPath(filePath);
        try {
            // FileOutputStream truncates an existing file, so a leftover APK from an earlier
            // download is overwritten rather than appended to.
            FileOutputStream fos = new FileOutputStream(apkFile);
            while ((bytesRead = is.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
                downloadedSize += bytesRead;
                // A new progress runnable is posted for every chunk, so a 10 KB body read in full
                // 1 KB chunks posts ten updates, the last one at 100.
                TaskExecutor.post(new DownloadProgressRunnable(this));
            }
            fos.flush();
            fos.close();
            is.close();
            // The dialog is closed only after the whole body is written and both streams are
            // closed.
            MainActivity.getUpdateDialog(activity).dismiss();
            // 开始执行更新
            Intent apkIntent = new Intent(Intent.ACTION_VIEW);
            // Below API 24 a file Uri is passed straight to the installer; from 24 on, a
            // FileProvider content Uri is needed because file URIs shared with other apps are
            // rejected.
            if (Build.VERSION.SDK_INT < 24) {
                apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                apkIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            } else {
                // The authority is the package name plus ".provider" and must match the provider
                // declared in the manifest.
                Uri contentUri = FileProvider.getUriForFile(MainActivity.getHostActivity(activity), MainActivity.getHostActivity(activity).getApplicationContext().getPackageName() + ".provider", apkFile);
                apkIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                apkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The installer is started before the host activity finishes, so the install screen is
            // reached before this screen closes.
            MainActivity.getHostActivity(activity).startActivity(apkIntent);
            MainActivity.getHostActivity(activity).finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Reports the failure on whatever thread TaskExecutor posts to, so the dialog in
            // UpdateFailedRunnable is not built inside this stream loop.
            TaskExecutor.post(new UpdateFailedRunnable(this));
        }
    }

    /**
     * Static accessor used by DownloadProgressRunnable to read the running byte count.
     */
    public static long getDownloadedSize(ApkDownloadConsumer downloader) {
        return downloader.downloadedSize;
    }

    public static long getTotalSize(ApkDownloadConsumer downloader) {
        return downloader.totalSize;
    }

}
