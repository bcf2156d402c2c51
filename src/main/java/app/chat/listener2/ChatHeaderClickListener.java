/*
 * Handles taps on the chat toolbar's right icon: a kicked-out session only hides the icon, a
 * stranger chat opens that user's profile, and any other session opens the chat details screen.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.th_im_lib.bean.MessageType;

public class ChatHeaderClickListener implements View.OnClickListener{
    public final ChatMessageFragment owner;

    public ChatHeaderClickListener(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Checked first so a kicked-out session never navigates; onSetMessageKickOut(true) makes
        // the icon invisible.
        if (owner.mMessageMainPresenter.getSession().isKickOut()) {
            owner.onSetMessageKickOut(true);
            return;
        }
        // 如果是陌生人聊天, 点击上方右按钮, 直接跳转到陌生人的主页
        if (owner.mSessionEntity.getObjectType() == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            Intent intent = new Intent(ChatMessageFragment.getOwnerActivity(owner), FriendDetailActivity.class);
            intent.putExtra("userNoaaaaa", owner.mSessionEntity.getSessionNo());
            owner.startActivity(intent);
            return;
        }

        // Any non-stranger session reaches here, passing its session number and object type as the
        // two extras.
        Intent intent = new Intent(ChatMessageFragment.getHostActivity(owner), ChatDetailsActivity.class);
        intent.putExtra("chat_type", owner.mSessionEntity.getSessionNo());
        intent.putExtra("chat_object", owner.mSessionEntity.getObjectType());
        owner.startActivity(intent);
    }
}
