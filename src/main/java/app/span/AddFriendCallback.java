/*
 * Runs after the user confirms the add-friend dialog. It builds a SetDataEntity from the span's
 * strings and the message's relation number, then opens SetDataActivity with it in the "keyData"
 * extra.
 */
package app.span;

import android.content.Intent;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import app.dialog.SmsCodeDialog;

public class AddFriendCallback implements SmsCodeDialog.ConfirmCallback {
    public final AddFriendSpan span;

    public AddFriendCallback(AddFriendSpan span) {
        this.span = span;
    }

    @Override
    public void onConfirm() {
        // The prefilled text is the "me_is" string with the span's name added to it.
        SetDataEntity entity = new SetDataEntity(AddFriendSpan.getContext(span).getString(R.string.add_friend), AddFriendSpan.getContext(span).getString(R.string.me_is) + AddFriendSpan.getName(span), AddFriendSpan.getContext(span).getString(R.string.send_verification_code_please_wait), SetDataActivity.SetDataType.add_friend);
        // The target user is taken from the message's relation number, not from the displayed
        // name.
        entity.setUserNo(AddFriendSpan.getMessage(span).getRelationNo());
        Intent intent = new Intent(AddFriendSpan.getContext(span), SetDataActivity.class);
        intent.putExtra("keyData", entity);
        AddFriendSpan.getContext(span).startActivity(intent);
    }
}
