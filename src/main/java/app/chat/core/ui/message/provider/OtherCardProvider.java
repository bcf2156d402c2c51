/*
 * Draws an incoming contact card. The card's fields are parsed from the message content, and the
 * sender's avatar and name come from the message itself. SelectionState decides whether the sender
 * name and the selection box appear.
 */
package app.chat.core.ui.message.provider;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.UserCardEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

/** Binds a contact card sent by someone else: the shared user's nickname, number and avatar, under the sender's avatar (and name in groups). */
public class OtherCardProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    /**
     * Shared with the message adapter; it tells whether names are shown, whether select mode is on
     * and which positions are checked.
     */
    public final MessageAdapter.SelectionState adapter;

    public OtherCardProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return MessageUiEnum.other_card.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_card;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        // Taps on the avatar, the card and the whole row are reported to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.civ_user_icon, R.id.cv_card, R.id.message_layout);
        // The message content is parsed as a UserCardEntity on every bind.
        UserCardEntity card = data.getGsonContent(UserCardEntity.class);
        helper.setText(R.id.tv_card_user_name, card.getNickName()).setText(R.id.tv_card_user_id, card.getUserNo());
        ImageLoader.loadAvatar(mContext, card.getProfilePic(), (ImageView) helper.getView(R.id.iv_card_icon));
        // The same picture fills the card's background, blurred.
        ImageLoader.loadBlurred(mContext, card.getProfilePic(), (View) helper.getView(R.id.iv_card_background_icon));
        // This avatar is the sender's, from the message, not the shared user's.
        ImageLoader.loadAvatar(mContext, data.getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));
        // The sender's name shows only while isEditable is true, and it is hidden otherwise, so a
        // reused holder stays right.
        if (adapter.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, data.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }
        if (adapter.isSelectMode()) {
            // Positions absent from the selection count as unchecked.
            helper.setGone(R.id.cb_select, true).setChecked(R.id.cb_select, adapter.getSelectedItems().get(position, false));
        } else {
            helper.setGone(R.id.cb_select, false);
        }
    }
}
