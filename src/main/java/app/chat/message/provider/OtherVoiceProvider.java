/*
 * Binds incoming voice-message rows. Each row shows the sender avatar, the nickname when the
 * adapter is editable, the selection checkbox, a duration label, a bubble whose width scales with
 * duration, an unread dot, and a play animation for the row at the adapter's current playing
 * position. When the audio file is not on the device, a background download into the record
 * directory is started through DownloadObserver. Partial updates carrying an
 * UpdateVoiceStatusEntity refresh only the animation and the unread dot; any other update falls
 * back to a full convert.
 */
package app.chat.message.provider;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.nordelor.common.http.RequestAPI;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.UpdateVoiceStatusEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.constants.AppConstants;
import app.image.ImageLoader;
import app.network.RetrofitClient;
import app.util2.CommonUtils;
import app.util2.FileUtils;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class OtherVoiceProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    /**
     * Shared with the adapter. It is read for the editable flag, select mode, the selected
     * positions and the position currently playing.
     */
    public final MessageAdapter.SelectionState adapter;

    public OtherVoiceProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    /**
     * Only the first payload is examined. If it is an UpdateVoiceStatusEntity, the method returns
     * without calling convert, and when voicePlay is false nothing at all is refreshed. An empty
     * payload list, or a first payload of another type, rebinds the whole row.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, ContentMessage item, int position, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, position, payloads);
        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof UpdateVoiceStatusEntity) {
                UpdateVoiceStatusEntity updateVoiceStatusEntity = ((UpdateVoiceStatusEntity) payloads.get(0));
                if (updateVoiceStatusEntity.isVoicePlay()) {
                    ImageView iv_recorder_anim = helper.getView(R.id.id_receiver_recorder_anim);
                    // Only the row at the adapter's playing position runs the frame animation.
                    // Every other row is set back to the static icon.
                    if (position == adapter.getPosition()) {
                        iv_recorder_anim.setImageResource(R.drawable.chat_bubble_other_voiceplay_default);
                        // The static image is set first and then replaced by the animation
                        // drawable. The cast below requires voice_play_receiver to be an
                        // AnimationDrawable.
                        iv_recorder_anim.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_play_receiver));
                        ((AnimationDrawable) iv_recorder_anim.getDrawable()).start();
                    } else {
                        iv_recorder_anim.setImageResource(R.drawable.chat_bubble_other_voiceplay_default);
                    }
                    // A status of 0 shows the unread dot; any other value hides it.
                    helper.setGone(R.id.receiver_voice_unread, item.getStatus() == 0);
                }
                updateVoiceStatusEntity.isDownLoad();
                return;
            }
        }
        convert(helper, item, position);
    }

    @Override
    public int viewType() {
        return MessageUiEnum.other_voice.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        // In this provider the editable flag controls only whether the sender's nickname label is
        // shown.
        if (adapter.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, data.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }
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
        ImageView iv_credit_transaction_icon = helper.addOnClickListener(R.id.civ_user_icon, R.id.message_layout).addOnLongClickListener(R.id.voice_receiver_image).getView(R.id.civ_user_icon);
        TextView voice_time = helper.getView(R.id.voice_time);
        LinearLayout voice_receiver_image = helper.addOnClickListener(R.id.voice_receiver_image).getView(R.id.voice_receiver_image);
        helper.setGone(R.id.receiver_voice_unread, data.getStatus() == 0);
        ImageView iv_recorder_anim = helper.getView(R.id.id_receiver_recorder_anim);
        ImageLoader.loadAvatar(mContext, data.getHeadpicImg(), iv_credit_transaction_icon);
        iv_recorder_anim.setId(position);
        // A null duration counts as 0 seconds, which gives a label of 0.0" and the minimum bubble
        // width.
        float recordTime = data.getFileEntity().getFileTime() == null ? 0 : data.getFileEntity().getFileTime();
        BigDecimal b1 = new BigDecimal(recordTime);
        // The duration is rounded half-up to one decimal and followed by a double quote as the
        // seconds mark. For example, 7.25 becomes 7.3" and 12.34 becomes 12.3".
        voice_time.setText(b1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "\"");
        ViewGroup.LayoutParams lParams = voice_receiver_image.getLayoutParams();
        // The width grows linearly from smallWidth, adding largeWidth/60 for each second. A
        // 30-second clip adds half of largeWidth and a 60-second clip adds all of it. No upper
        // limit is applied to recordTime.
        lParams.width = (int) (MessageAdapter.smallWidth + MessageAdapter.largeWidth / 60.0F * recordTime);
        voice_receiver_image.setLayoutParams(lParams);
        // A download is attempted on every bind until the local path is set and points to an
        // existing file.
        if (data.getFileEntity().getLocalityPath() == null || !FileUtils.isFileExists(data.getFileEntity().getLocalityPath())) {
            downloadVoice(data, position);
        }
        // The play animation shows only when this row is the playing one and its audio file exists
        // locally.
        if (position == adapter.getPosition() && FileUtils.isFileExists(data.getFileEntity().getLocalityPath())) {
            iv_recorder_anim.setImageResource(R.drawable.chat_bubble_other_voiceplay_default);
            iv_recorder_anim.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_play_receiver));
            ((AnimationDrawable) iv_recorder_anim.getDrawable()).start();
        } else {
            iv_recorder_anim.setImageResource(R.drawable.chat_bubble_other_voiceplay_default);
        }
    }

    //下载语音文件
    private void downloadVoice(ContentMessage item, int position) {
        // The target path is the record directory plus the URL's last segment, including its
        // leading slash. A URL ending in "/a1.amr" gives the record directory followed by
        // "/a1.amr".
        String urlStrings = item.getFileEntity().getUrl();
        String newPath = AppConstants.getRecordDir() + urlStrings.substring(urlStrings.lastIndexOf("/"));
        // A file already at that path is reused by recording its location, so no request is made
        // and later binds skip the download.
        if (FileUtils.isFileExists(newPath)) {
            item.getFileEntity().setLocalityPath(newPath);
        } else {
            FileUtils.deleteFile(newPath);
            // The request is subscribed on the IO scheduler and no observeOn is set, so
            // DownloadObserver's callbacks run off the main thread. The observer receives this
            // provider, the target path and the message.
            RetrofitClient.getRetrofit().create(RequestAPI.class)
                    .download(CommonUtils.getFileUrl(item.getFileEntity().getUrl()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DownloadObserver(OtherVoiceProvider.this, newPath, item));
        }

    }
}
