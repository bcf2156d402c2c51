/*
 * Binds the current user's outgoing shared-video message. It sets the selection checkbox, own
 * avatar and send-status indicator. It also fills a card with title, text and cover image parsed
 * from the message content as ContentShareVideoEntity. Taps on the cover and the card area are
 * added to the adapter's child-click targets along with the avatar, error icon and row.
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
import com.solsanix.chat.entity.ContentShareVideoEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

public class MeShareVideoProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public MessageAdapter.SelectionState adapter;

    public MeShareVideoProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {

        // The checkbox is visible only in select mode, and its checked state is read by position
        // from the shared selection map, defaulting to false.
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

        // The three handled statuses each fix both indicator views. An unlisted status leaves
        // whatever visibility the recycled holder already had.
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

        // The message content is parsed as JSON on every bind. getAbbrImg supplies the single
        // cover image loaded below.
        ContentShareVideoEntity contentShareLongVideoEntity = item.getGsonContent(ContentShareVideoEntity.class);
        helper.setText(R.id.tv_share_context, contentShareLongVideoEntity.getContent()).setText(R.id.tv_share_title, contentShareLongVideoEntity.getTitle()).addOnClickListener(R.id.iv_share_video_image).addOnClickListener(R.id.ll_share_video_content);
        ImageLoader.loadChatImage(mContext, contentShareLongVideoEntity.getAbbrImg(), (ImageView) helper.getView(R.id.iv_share_video_image));


    }

    /**
     * The ordinal of me_share_video is the type key the adapter uses to route items here, so
     * changing the enum's order changes it.
     */
    @Override
    public int viewType() {
        // 此处的type即为最重要的地方
        return MessageUiEnum.me_share_video.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_share_video;

    }
}
