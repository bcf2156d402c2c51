/*
 * Reacts when a downloaded file has been saved. It records the local path on the message's file
 * entity, serializes that entity back into the message content as JSON, and updates the stored
 * message row. It reaches the message through the DownloadObserver2 that created it, and only the
 * success callback does any work.
 */
package app.chat.message.provider;

import com.nordelor.common.dao.UserDatabase;
import com.google.gson.Gson;

import i.o.a.b.live.UploadListener;
import timber.log.Timber;

public class SaveFileCallback implements UploadListener {
    public final DownloadObserver2 observer;

    public SaveFileCallback(DownloadObserver2 observer) {
        this.observer = observer;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onUploadSuccess(String path) {
        Timber.d("存储位置" + path);
        observer.message.getFileEntity().setLocalityPath(path);
        // The content is rebuilt from the file entity so the stored JSON carries the new local
        // path. MeVideoProvider checks that path to pick a local frame preview.
        observer.message.setContent(new Gson().toJson(observer.message.getFileEntity()));
        // update returns the number of rows changed, so 0 means no stored row matched this
        // message.
        int i = UserDatabase.getInstance().getGroupUserDao().update(observer.message);
        if (i == 0) {
            Timber.d("更新失败");
        } else {
            Timber.d("更新成功" + i);
        }
    }

    @Override
    public void onUploadFailure(String error) {
    }

    @Override
    public void onProgress(int progress) {

    }
}
