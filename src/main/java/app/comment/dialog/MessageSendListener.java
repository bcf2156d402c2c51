/*
 * Receives a message from the message input and saves it off the main thread. It hands the message
 * to TextMessageSaveConsumer on RxJava's single background scheduler.
 */
package app.comment.dialog;

import android.annotation.SuppressLint;

import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.utils.view.dialog.MessageDialogFragment2;

import i.o.a.b.live.MessageListener;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MessageSendListener implements MessageListener {

    public final MessageDialogFragment2 messageFragment;

    public MessageSendListener(MessageDialogFragment2 messageFragment) {
        this.messageFragment = messageFragment;
    }

    /**
     * Schedulers.single uses one shared worker thread, so saves run one at a time in arrival
     * order. The returned Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onMessageReceived(MessageInfo msg) {
        // 存储对象到本地
        Observable.just(msg).subscribeOn(Schedulers.single()).subscribe(new TextMessageSaveConsumer(this));
    }
}
