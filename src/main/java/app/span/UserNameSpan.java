/*
 * Clickable user-name span. A tap opens the user's own profile screen when userNo matches the
 * signed-in user from CommonEntity, and otherwise opens the friend detail screen. It is drawn in a
 * fixed colour without an underline, with a grey background while it is selected.
 */
package app.span;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.im.R;

import app.util2.StringUtils;

public class UserNameSpan extends ClickableSpan {
    public Context context;
    public String label;
    public String userNo;
    public boolean selected;

    public UserNameSpan(Context context, String label, String userNo) {
        this.context = context;
        this.label = label;
        this.userNo = userNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(View widget) {
        // The comparison is against the current user's number held in the CommonEntity singleton.
        if (StringUtils.isEqual(CommonEntity.getInstance().getUserNo(), userNo)) {
            context.startActivity(new Intent(context, UserDetailActivity.class));
        } else {
            Intent intent = new Intent(context, FriendDetailActivity.class);
            intent.putExtra("userNoaaaaa", userNo);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The selected flag is set by UserSpanMovementMethod during a press, which gives visible
        // feedback while the finger is down.
        ds.bgColor = selected ? ContextCompat.getColor(context, R.color.base_B5B5B5) : 0;  //设置文字背景颜色
        ds.setColor(ContextCompat.getColor(context, R.color.base_697A9F));
        ds.setUnderlineText(false);

    }
}
