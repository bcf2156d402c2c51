/*
 * Clickable part of an add-friend message. A tap shows a confirmation dialog, and when the user
 * confirms, an AddFriendCallback reads this span's context, message and name through the static
 * getters.
 */
package app.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nordelor.common.entity.ContentGsonMessage;
import com.solsanix.chat.R;

import app.dialog.SmsCodeDialog;

public class AddFriendSpan extends ClickableSpan {
    public Context context;
    public ContentGsonMessage message;
    public String name;

    public AddFriendSpan(Context context, ContentGsonMessage message, String name) {
        this.context = context;
        this.message = message;
        this.name = name;
    }

    /**
     * Static accessors used by AddFriendCallback to read this span's fields.
     */
    public static Context getContext(AddFriendSpan span) {
        return span.context;
    }

    public static String getName(AddFriendSpan span) {
        return span.name;
    }

    public static ContentGsonMessage getMessage(AddFriendSpan span) {
        return span.message;
    }

    /**
     * The dialog is given a new callback that holds this span, so confirming later still reaches
     * the same message and name.
     */
    @Override
    public void onClick(View v) {
        /* 弹出确认框 */
        SmsCodeDialog.showCancelConfirmDialog(context, null, new AddFriendCallback(this), context.getString(R.string.ensure_add_other_as_a_friend), true);
    }

    /**
     * Leaves the default ClickableSpan look, link colour and underline included.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
    }
}
