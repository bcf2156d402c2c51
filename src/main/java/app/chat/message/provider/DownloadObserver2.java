/*
 * Takes a downloaded response body from an RxJava stream and passes it to FileDownloader along
 * with a SaveFileCallback. When the file has been written, that callback reads this observer's
 * message. Only onNext does any work.
 */
package app.chat.message.provider;

import com.nordelor.common.entity.ContentMessage;

import app.chat.sync.FileDownloader;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class DownloadObserver2 implements Observer<ResponseBody> {
    public final FileItemProvider presenter;
    public final ContentMessage message;
    public final String path;

    public DownloadObserver2(FileItemProvider messagePresenter, String path, ContentMessage message) {
        this.presenter = messagePresenter;
        this.path = path;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // The callback gets this observer rather than the message itself, so it can reach message
        // once the body has been saved to path.
        FileDownloader.download(path, responseBody, new SaveFileCallback(this));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
