package app.chat.session;

import com.nordelor.common.entity.ContentMessage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class MessageInsertObserver implements SingleObserver<Long> {

    public final ChatPresenter presenter;
    public final ContentMessage message;

    public MessageInsertObserver(ChatPresenter presenter, ContentMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onSuccess(Long id) {
        Timber.d("新发消息插入数据库  [成功]%s",id);
        // The insert's row id is written back onto the same message object. A null id leaves the
        // existing id untouched.
        if (id != null) {
            message.setId(id);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failure is only logged, and the in-memory message keeps no new id.
        Timber.d("新发消息插入数据库  [失败]");
    }
}
