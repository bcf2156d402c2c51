/*
 * Reacts to the end of one download started by a DownloadObserver, reaching the message through
 * that observer's fields.
 */
package app.chat.message.provider;

import com.nordelor.common.dao.UserDatabase;
import com.google.gson.Gson;

import i.o.a.b.live.UploadListener;
import timber.log.Timber;

/**
 * Callback handed to FileDownloader by DownloadObserver. Only onUploadSuccess changes state: it
 * stores the path on the message and writes the message back.
 */
public class DownloadCallback implements UploadListener {

    public final DownloadObserver observer;

    public DownloadCallback(DownloadObserver downloadObserver) {
        this.observer = downloadObserver;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onUploadFailure(String url) {
        Timber.d("下载失败：%s", url);
    }

    @Override
    public void onUploadSuccess(String path) {
        Timber.d("存储位置" + path);
        // Setting the path first matters: the next line serializes the file entity into the
        // message content, so the reverse order would store the old path.
        observer.message.getFileEntity().setLocalityPath(path);
        observer.message.setContent(new Gson().toJson(observer.message.getFileEntity()));
        int i = UserDatabase.getInstance().getGroupUserDao()
                .update(observer.message);
        // The update count is only logged; zero takes the failure branch and nothing is retried.
        if (i == 0) {
            Timber.d("更新失败");
        } else {
            Timber.d("更新成功" + i);
        }
    }
}
