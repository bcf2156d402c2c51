/*
 * Binds the current user's outgoing plain-text message. The raw message content goes in a bubble
 * that also reacts to long presses. The row shows the user's own avatar and a send-status spinner
 * or error icon. In multi-select mode a checkbox follows the adapter's shared selection state.
 */
package app.chat.message.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;
import app.util2.CommonUtils;

public class MeTextProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public MessageAdapter.SelectionState adapter;

    public MeTextProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {

        // setGone(id, true) makes the checkbox visible, and a position missing from the selection
        // map is treated as unchecked.
        if (adapter.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            if (adapter.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }

        // The long-click on the text bubble is delivered through the adapter's child long-click
        // listener, separately from the ordinary child clicks.
        helper.addOnLongClickListener(R.id.tv_message).addOnClickListener(R.id.civ_user_icon).addOnClickListener(R.id.iv_message_error).addOnClickListener(R.id.message_layout);
        // The content string is shown as stored. The result of identityText is not used for the
        // text set below.
        String strContent = item.getContent();
        CommonUtils.identityText(strContent);
        helper.setText(R.id.tv_message, strContent);
        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));

        // success hides both indicators, error shows only the error icon, and sendingOrPushing
        // shows only the spinner. Other statuses leave both views unchanged.
        MessageStatusEnum statusEnum = MessageStatusEnum.getMessageStatusEnum(item.getStatusReport());
        switch (statusEnum) {
            case success:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, false);
                break;
            case error:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, true);
                break;
            case sendingOrPushing:
                helper.setGone(R.id.pb_message_loading, true).setGone(R.id.iv_message_error, false);
                break;
        }
    }

    /**
     * The ordinal is the view type that the adapter maps to this provider and its layout.
     */
    @Override
    public int viewType() {
        // 此处的type即为最重要的地方
        return MessageUiEnum.me_text.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_text;
    }
}
