/*
 * Binds the current user's outgoing shared-commodity message. It shows a selection checkbox, the
 * user's own avatar and a send-status indicator. It also fills a card whose title, text and
 * thumbnail come from the message content parsed from JSON into ContentShareCommodityEntity. Taps
 * on the avatar, error icon, row, image and card are passed to the adapter as child clicks.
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
import com.solsanix.chat.entity.ContentShareCommodityEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

public class MeShareCommodityProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public MessageAdapter.SelectionState adapter;

    public MeShareCommodityProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {

        // The checkbox appears only in select mode, and its checked state is looked up by adapter
        // position, defaulting to unchecked.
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

        helper.addOnClickListener(R.id.civ_user_icon).addOnClickListener(R.id.iv_message_error).addOnClickListener(R.id.message_layout);
        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));

        // success hides both the spinner and the error icon, error shows only the icon, and
        // sendingOrPushing shows only the spinner. A status matching none of these changes neither
        // view, so a recycled holder would keep what its previous bind set.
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

        // The content string is parsed again on every bind; nothing is cached between binds of the
        // same message.
        ContentShareCommodityEntity contentShareCommodityEntity = item.getGsonContent(ContentShareCommodityEntity.class);
        helper.setText(R.id.tv_share_context, contentShareCommodityEntity.getContent()).setText(R.id.tv_share_title, contentShareCommodityEntity.getTitle()).addOnClickListener(R.id.iv_share_image).addOnClickListener(R.id.cl_share_commodity_content);
        ImageLoader.loadChatImage(mContext, contentShareCommodityEntity.getAbbrImg(), (ImageView) helper.getView(R.id.iv_share_image));


    }

    /**
     * The ordinal must differ from every other provider's type, and reordering MessageUiEnum
     * changes the number returned here.
     */
    @Override
    public int viewType() {
        // 此处的type即为最重要的地方
        return MessageUiEnum.me_share_commodity.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_share_commodity;

    }
}
