/*
 * Binds chat sessions to rows of a draggable conversation list. MyViewHolder keeps the avatar as a
 * BGABadgeImageView so convert can drive the unread badge. convert fills in the title, last
 * message (plain or with @-mention spans), time, pinned background, mute icon, badge and avatar.
 * moveItem reorders the adapter's backing list and tells the RecyclerView which rows moved and
 * changed.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.R;

import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.span.CommentSpanUtils;
import app.chat.sync.ChatUtils;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ChatListAdapter extends BaseItemDraggableAdapter<SessionEntity, ChatListAdapter.MyViewHolder> {
    public ChatListAdapter(@Nullable List<SessionEntity> data) {
        super(R.layout.rv_chat_list_item, data);
    }

    public class MyViewHolder extends BaseViewHolder {
        public BGABadgeImageView badgeImage;

        /**
         * The badge view is looked up once per holder rather than once per bind.
         */
        public MyViewHolder(View view) {
            super(view);
            // riv_chat_icon is both the badge host and the avatar target; the same view receives
            // the image at the end of convert.
            badgeImage = view.findViewById(R.id.riv_chat_icon);
        }
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, SessionEntity item) {
        // A null row is logged and skipped, so the recycled view keeps whatever it last showed.
        if (item == null) {
            Timber.d("会话消息item为空");
            return;
        }
        helper.setText(R.id.tv_chat_title, item.getSessionNickName())
                .addOnClickListener(R.id.cl_content);

        if (item.getLastMessage() == null) {
            helper.setText(R.id.tv_chat_msg, (String) null);
        } else {
            String content = item.getLastMessage();
            CommonUtils.identityText(content);
            helper.setText(R.id.tv_chat_msg, content);
        }

        String lastMessage = null;
        // The message text the row ends up with is set here. An @-mention session gets its text
        // through CommentSpanUtils.buildAtSpan; any other session gets plain text, which is null
        // when there is no last message.
        if (item.isAitStatus()) {
            if (item.getLastMessage() != null) {
                lastMessage = item.getLastMessage();
                CommonUtils.identityText(lastMessage);
            }
            helper.setText(R.id.tv_chat_msg, CommentSpanUtils.buildAtSpan(mContext, lastMessage));
        } else {
            if (item.getLastMessage() != null) {
                lastMessage = item.getLastMessage();
                CommonUtils.identityText(lastMessage);
            }
            helper.setText(R.id.tv_chat_msg, lastMessage);
        }
        // A time of zero skips formatting. Any other value is treated as epoch milliseconds and
        // formatted by ChatUtils.formatTimeAuto.
        if (item.getLastMessageTime() != 0) {
            helper.setText(R.id.tv_chat_time, ChatUtils.formatTimeAuto(mContext, new Date(item.getLastMessageTime()), false));
        }

        //置顶状态
        if (item.isTopChat() || item.isGroupTopChat()) {
            // Either the personal or the group pin flag tints the row with transparent_11. Every
            // other row gets transparent, which also clears a tint left on a recycled row.
            helper.setBackgroundColor(R.id.cl_content, mContext.getResources().getColor(R.color.transparent_11));
        } else {
            helper.setBackgroundColor(R.id.cl_content, mContext.getResources().getColor(R.color.transparent));
        }
        //设置消息免打扰
        if (item.isMuteNotify()) {
            // setVisible(false) makes the icon INVISIBLE, so the layout keeps its space whether or
            // not the session is muted.
            helper.setVisible(R.id.iv_mute_notify, true);
        } else {
            helper.setVisible(R.id.iv_mute_notify, false);
        }

        // Muted sessions call showCirclePointBadge() instead of showing the count. A count of zero or less calls hiddenBadge().
        if (item.getUnread() > 0) {
            if (item.isMuteNotify()) {
                helper.badgeImage.showCirclePointBadge();
            } else {
                // The count is shown as plain text with no cap. For example, 12 unread renders
                // "12".
                helper.badgeImage.showTextBadge(item.getUnread() + "");
            }
        } else {
            helper.badgeImage.hiddenBadge();
        }

        ImageLoader.loadAvatar(mContext, item.getSessionImg(), (ImageView) helper.getView(R.id.riv_chat_icon));
    }


    /**
     * Moves the session at fromPosition to toPosition in the adapter's own list. For 1 to 4, index
     * 1 is removed, items 2 to 4 shift down one, and the item is inserted at index 4. Both
     * positions must be valid indexes, or remove or add throws IndexOutOfBoundsException.
     */
    public void moveItem(int fromPosition, int toPosition) {
        List<SessionEntity> beans = getData();
        SessionEntity bean = beans.remove(fromPosition);
        beans.add(toPosition , bean);
        notifyItemMoved(fromPosition, toPosition);
        // Rebinds every row between the two positions inclusive, because their positions changed.
        // For 1 to 4 this starts at 1 with a count of 4.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
    }
}
