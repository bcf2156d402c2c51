/*
 * Bridges an RxJava response stream to FileDownloader: each emitted ResponseBody is handed, with
 * the stored url, to FileDownloader.download together with a fresh DownloadCallback that later
 * writes the saved path into the stored message.
 */
package app.chat.message.provider;

import com.nordelor.common.entity.ContentMessage;

import app.chat.sync.FileDownloader;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class DownloadObserver implements Observer<ResponseBody> {
    public final String url;
    public final ContentMessage message;

    public final OtherVoiceProvider parent;

    @Override
    public void onSubscribe(Disposable d) {

    }

    public DownloadObserver(OtherVoiceProvider provider, String mUrl, ContentMessage item) {
        this.parent = provider;
        this.url = mUrl;
        this.message = item;
    }

    @Override
    public void onNext(ResponseBody o) {
        FileDownloader.download(url,
                o,
                new DownloadCallback(this));
    }

    /**
     * Errors and completion trigger nothing here, so a failed request leaves the message
     * untouched.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
