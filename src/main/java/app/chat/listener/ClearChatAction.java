/*
 * Acts as the SmsCodeDialog confirm callback. It emits the activity's current chat number and
 * hands it to ClearChatConsumer on RxJava's single-thread scheduler.
 */
package app.chat.listener;

import android.annotation.SuppressLint;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.dialog.SmsCodeDialog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ClearChatAction implements SmsCodeDialog.ConfirmCallback {
    public final ChatDetailsActivity chatActivity;

    public ClearChatAction(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm() {
        // Schedulers.single runs each confirmed clear on one shared worker, one after another. The
        // returned Disposable is dropped, hence the CheckResult suppression.
        Observable.just(ChatDetailsActivity.getChatNo(chatActivity))
                .observeOn(Schedulers.single())
                .subscribe(new ClearChatConsumer(this));
    }
}
