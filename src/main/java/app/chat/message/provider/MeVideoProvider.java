/*
 * Binds the current user's outgoing video message. It shows a preview, the user's own avatar, the
 * send status and an optional selection checkbox. The preview comes from a frame of the local
 * video file when a local path is recorded, otherwise from the remote thumbnail URL, both with
 * corners rounded by 6dp. Taps and long presses on the preview are routed to the adapter.
 */
package app.chat.message.provider;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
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

public class MeVideoProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState adapter;

    public MeVideoProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    /**
     * Silences the lint warning about ignored return values from the Glide option calls below.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {


        // The checkbox appears only in select mode, checked when the adapter's selection map holds
        // true for this position.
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

        // The preview is registered for both click and long-click, so the adapter can tell a tap
        // from a long press on it.
        helper.addOnLongClickListener(R.id.iv_video_image).addOnClickListener(R.id.civ_user_icon).addOnClickListener(R.id.iv_video_image).addOnClickListener(R.id.iv_message_error).addOnClickListener(R.id.message_layout);
        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));

        // A non-null local path is the sign that the file exists on this device. SaveFileCallback
        // sets it after a download completes.
        if (item.getFileEntity().getLocalityPath() != null) {
            // frameOf takes microseconds, so 1000000 asks for the frame at one second.
            // OPTION_CLOSEST requests the frame nearest that time instead of the nearest sync
            // frame.
            RequestOptions options = RequestOptions.frameOf(1000000);
            options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
            options.transform(new RotateTransformation(this));
            // The 6dp corner radius is converted to pixels for the current screen density before
            // loading.
            ImageLoader.loadVideoFrame(mContext, FileUtils.getFileByPath(item.getFileEntity().getLocalityPath()), (ImageView) helper.getView(R.id.iv_video_image), CommonUtils.dpToPx(mContext, 6.0F));
        } else {
            ImageLoader.loadRoundedImage(mContext, item.getFileEntity().getThumbnailUrl(), (ImageView) helper.getView(R.id.iv_video_image), CommonUtils.dpToPx(mContext, 6.0F));
        }

        // Only the three listed statuses set the spinner and error icon, so other statuses keep
        // the recycled holder's previous visibility.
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

    @Override
    public int viewType() {
        // 此处的type即为最重要的地方
        return MessageUiEnum.me_video.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_video;
    }
}
