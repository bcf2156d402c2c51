/*
 * Binds an outgoing contact-card row. The card's nickname, user number and picture come from the
 * message's parsed JSON body, and the sender avatar comes from the signed-in user. The shared
 * selection state decides whether the checkbox shows and whether it is checked. A switch on the
 * send status then toggles the progress spinner and the error icon. Taps on the avatar, error
 * icon, card and row go to the adapter's child-click callback.
 */
package app.chat.message.provider;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.UserCardEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

public class MeCardProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    /**
     * This state is shared with the adapter. Its select-mode flag and selected-position map are
     * read on every bind, so a change shows only after the row is rebound.
     */
    public final MessageAdapter.SelectionState adapter;

    public MeCardProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        helper.addOnClickListener(R.id.civ_user_icon, R.id.iv_message_error, R.id.cv_card, R.id.message_layout);
        UserCardEntity userCardEntity = data.getGsonContent(UserCardEntity.class);
        helper.setText(R.id.tv_card_user_name, userCardEntity.getNickName()).setText(R.id.tv_card_user_id, userCardEntity.getUserNo());

        // The same profile picture is drawn twice: once as the card avatar and once blurred as the
        // card background.
        ImageLoader.loadAvatar(mContext, userCardEntity.getProfilePic(), (ImageView) helper.getView(R.id.iv_card_icon));
        ImageLoader.loadBlurred(mContext, userCardEntity.getProfilePic(), (View) helper.getView(R.id.iv_card_background_icon));


        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));
        // The checked state is set in both branches because a recycled holder would otherwise keep
        // the previous row's tick.
        if (adapter.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            // The false default means a position that was never recorded counts as unselected.
            if (adapter.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }

        // Any status other than these three cases leaves the spinner and error icon as the
        // recycled view last had them.
        switch (MessageStatusEnum.getMessageStatusEnum(data.getStatusReport())) {
            case error:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, true);
                break;
            case success:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, false);
                break;
            case sendingOrPushing:
                helper.setGone(R.id.pb_message_loading, true).setGone(R.id.iv_message_error, false);
                break;
        }
    }

    @Override
    public int viewType() {
        return MessageUiEnum.me_card.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_card;
    }
}
