/*
 * Handles confirmation of deleting several chat messages at once. On confirm it hands the
 * selection map and the adapter's current message list to the presenter's deleteMessages. When
 * that stream emits, RefreshMoreSelectConsumer calls refreshMoreSelect(false) on the chat
 * fragment.
 */
package app.chat.listener2;

import android.annotation.SuppressLint;
import android.util.SparseBooleanArray;

import timber.log.Timber;

import app.dialog.SmsCodeDialog;

public class DeleteSelectedMessagesCallback implements SmsCodeDialog.ConfirmCallback {

    public final SparseBooleanArray selection;
    public final BaseChatFragment owner;

    public DeleteSelectedMessagesCallback(BaseChatFragment owner, SparseBooleanArray selection) {
        this.owner = owner;
        this.selection = selection;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm() {

        Timber.d("删除多条记录");

        // The message list is read at confirm time, not when the dialog was built, so it matches
        // whatever the adapter holds when the user confirms.
        owner.mMessageMainPresenter.getPresenter().deleteMessages(selection, owner.mMessageAdapter.getData())
                .subscribe(new RefreshMoreSelectConsumer(this));

    }
}
