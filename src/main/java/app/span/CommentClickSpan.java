/*
 * Comment-text span that reuses UserNameSpan's constructor but changes what a click does. The
 * click posts a ContentTextClickSpanMessage with the stored CommentEntity on the default EventBus
 * instead of opening a profile.
 */
package app.span;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.solsanix.chat.bean.ContentTextClickSpanMessage;
import com.solsanix.chat.circle.CommentEntity;

import org.greenrobot.eventbus.EventBus;

public class CommentClickSpan extends UserNameSpan {
    public boolean pressed;
    public Context context2;
    public String name;
    public CommentEntity comment;


    public CommentClickSpan(Context context, String name, String userNo) {
        super(context, name, userNo);
        this.context2 = context;
    }

    public CommentClickSpan(Context context, String name, CommentEntity comment) {
        super(context, name, comment.getUserNo());
        this.context2 = context;
        this.name = name;
        this.comment = comment;
    }

    /**
     * Stores the press state in its own field instead of the parent's, so the parent's
     * selected-background logic is never switched on for comments.
     */
    @Override
    public void setSelected(boolean selected) {
        this.pressed = selected;
    }

    /**
     * Sends the comment through the event bus, so whichever subscriber is registered handles the
     * action.
     */
    @Override
    public void onClick(View widget) {
        ContentTextClickSpanMessage message = new ContentTextClickSpanMessage();
        message.setCommentEntity(comment);
        EventBus.getDefault().post(message);
    }

    /**
     * Empty on purpose, so comment text keeps the TextView's normal paint with no link colour or
     * underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
