/*
 * Binds the current user's outgoing shared-condition message. It handles the selection checkbox,
 * own avatar and send-status indicator, then parses the message content from JSON into
 * ContentShareConditionEntity. The title, text and a thumbnail come from that entity. The first
 * image of its list is the thumbnail, and a count badge appears when the list holds several
 * images.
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
import com.solsanix.chat.entity.ContentShareConditionEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

public class MeShareConditionProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public MessageAdapter.SelectionState adapter;

    public MeShareConditionProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {

        // The checkbox is shown only in select mode, checked when the adapter's selection map
        // holds true for this position.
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

        // Only success, error and sendingOrPushing set the spinner and error icon. Any other
        // status leaves them as a recycled holder last had them.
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

        ContentShareConditionEntity contentShareLongVideoEntity = item.getGsonContent(ContentShareConditionEntity.class);
        helper.setText(R.id.tv_share_context, contentShareLongVideoEntity.getContent()).setText(R.id.tv_share_title, contentShareLongVideoEntity.getTitle()).addOnClickListener(R.id.iv_share_image).addOnClickListener(R.id.cl_share_condition_content);

        // A null or empty image list falls back to the bundled loading drawable. Setting it
        // explicitly keeps a recycled view from showing an earlier message's picture.
        if (contentShareLongVideoEntity.getAbbrImgList() != null && contentShareLongVideoEntity.getAbbrImgList().size() > 0) {
            ImageLoader.loadChatImage(mContext, contentShareLongVideoEntity.getAbbrImgList().get(0), (ImageView) helper.getView(R.id.iv_share_image));
        } else {
            helper.setImageResource(R.id.iv_share_image, com.solsanix.im.R.drawable.chat_loading_img);
        }


        // The badge needs at least two images. Three images show "3", while a single image hides
        // the badge. setVisible(false) makes it invisible but keeps its layout space, unlike
        // setGone.
        if (contentShareLongVideoEntity.getAbbrImgList() != null && contentShareLongVideoEntity.getAbbrImgList().size() > 1) {
            helper.setVisible(R.id.ll_share_image_count, true).setText(R.id.tv_share_image_count, contentShareLongVideoEntity.getAbbrImgList().size() + "");
        } else {
            helper.setVisible(R.id.ll_share_image_count, false);
        }


    }

    /**
     * The adapter matches the item's type to this ordinal, so it must stay unique among providers.
     */
    @Override
    public int viewType() {
        // 此处的type即为最重要的地方
        return MessageUiEnum.me_share_condition.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_share_condition;

    }
}
