package app.chat.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import app.util2.StringUtils;

/**
 * Handles taps on the chat details member grid, where each item is a FriendEntity. The "+" and "-"
 * tiles open SelectUserActivity for adding or deleting members. A tap on the logged-in user opens
 * their own profile. A tap on anyone else opens FriendDetailActivity, except in a group chat whose
 * session forbids member contact, where the tap is ignored. Both profile screens open with a
 * shared-element transition from the tapped view.
 */
public class MemberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChatDetailsActivity chatActivity;

    public MemberItemClickListener(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items must be FriendEntity, or this cast throws.
        FriendEntity entity = (FriendEntity) adapter.getData().get(position);
        // "+" and "-" mark the add-member and remove-member tiles
        switch (entity.getHeadpicImg()) {
            case "+":
                Intent intent2 = new Intent(chatActivity, SelectUserActivity.class);
                // The select type's ordinal is used both as the keyType extra and as the request
                // code, so the result comes back under the code that names the selection.
                intent2.putExtra("keyType", SelectUserActivity.SelectType.addChatUser.ordinal());
                intent2.putExtra("keySession", ChatDetailsActivity.getChatNo(chatActivity));
                chatActivity
                        .startActivityForResult(intent2, SelectUserActivity.SelectType.addChatUser.ordinal());
                break;
            case "-":
                Intent intent3 = new Intent(chatActivity, SelectUserActivity.class);
                intent3.putExtra("keyType", SelectUserActivity.SelectType.deleteChatUser.ordinal());
                intent3.putExtra("keySession", ChatDetailsActivity.getChatNo(chatActivity));
                chatActivity
                        .startActivityForResult(intent3, SelectUserActivity.SelectType.deleteChatUser.ordinal());
                break;
            default:
                // StringUtils.isEqual compares the logged-in user's number with the tapped
                // member's; a match means the user tapped themselves.
                if (StringUtils.isEqual(CommonEntity.getInstance().getUserNo(), entity.getUserNo())) {
                    Intent intent4 = new Intent(chatActivity, UserDetailActivity.class);
                    // The transition name comes from the tn_user_img_icon string resource, so the
                    // target screen must tag its image view with the same name for the animation
                    // to link.
                    chatActivity.startActivity(intent4, ActivityOptionsCompat
                            .makeSceneTransitionAnimation(chatActivity, view, chatActivity.getString(R.string.tn_user_img_icon))
                            .toBundle());
                } else {
                    // Both conditions must hold before the tap is ignored: contact is forbidden on
                    // the session, and the chat object equals the object type of
                    // CMD_GROUP_CHAT_201.
                    if (ChatDetailsActivity.getSession(chatActivity).isMemberContactForbid()
                            && ChatDetailsActivity.getChatObject(chatActivity) == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
                        return;
                    }
                    Intent intent5 = new Intent(chatActivity, FriendDetailActivity.class);
                    // The member number is passed under the key userNoaaaaa, which
                    // FriendDetailActivity has to read with exactly that key.
                    intent5.putExtra("userNoaaaaa", entity.getUserNo());
                    chatActivity.startActivity(intent5, ActivityOptionsCompat
                            .makeSceneTransitionAnimation(chatActivity, view, chatActivity.getString(R.string.tn_user_img_icon))
                            .toBundle());
                }
                break;
        }
    }
}
