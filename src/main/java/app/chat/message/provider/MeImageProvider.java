/*
 * Binds an outgoing image row: the selection checkbox, the sender avatar, a rounded picture and
 * the send-status indicators. The picture is loaded from the local file when one exists on the
 * device, and otherwise from the remote thumbnail URL. Both tap and long-press on the image are
 * reported to the adapter, along with taps on the avatar, error icon and row.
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
import app.util2.FileUtils;

public class MeImageProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    /**
     * Shared with the adapter. It supplies the select-mode flag and the map of selected positions
     * read at each bind.
     */
    public final MessageAdapter.SelectionState adapter;

    public MeImageProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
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
        // The image gets both a long-press and a click listener. Which gesture the adapter
        // receives decides the action.
        helper.addOnLongClickListener(R.id.iv_image).addOnClickListener(R.id.civ_user_icon, R.id.iv_message_error, R.id.iv_image, R.id.message_layout);

        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The path is checked for null before checking that the file exists. If the path is
        // missing or the file is gone, the thumbnail URL is used instead.
        if (data.getFileEntity().getLocalityPath() != null && FileUtils.isFileExists(data.getFileEntity().getLocalityPath())) {
            // The corner radius is 6 dp, converted to pixels for the current screen before
            // loading.
            ImageLoader.loadRoundedImage(mContext, FileUtils.toUri(data.getFileEntity().getLocalityPath()), iv_image, CommonUtils.dpToPx(mContext, 6.0F));
        } else {
            ImageLoader.loadRoundedImage(mContext, data.getFileEntity().getThumbnailUrl(), iv_image, CommonUtils.dpToPx(mContext, 6.0F));
        }

        // Statuses outside these three cases leave the spinner and error icon as they were.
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
        return MessageUiEnum.me_image.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_image;
    }
}
