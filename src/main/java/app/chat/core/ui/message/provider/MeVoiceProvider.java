/*
 * Draws one outgoing voice message. MessageAdapter's sizes and SelectionState tell it the bubble
 * width, which clip is playing and whether selection is on. Every optional view is set on each
 * bind, because holders are reused for other messages.
 */
package app.chat.core.ui.message.provider;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import java.math.BigDecimal;

import app.image.ImageLoader;

/**
 * Binds a voice message sent by the current user: the bubble is as wide as the clip is long, shows
 * its length, plays on tap (animated while playing) and shows the send state.
 */
public class MeVoiceProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    /**
     * Shared with the message adapter; it gives the playing position, the select mode and the
     * checked positions.
     */
    public final MessageAdapter.SelectionState adapter;

    public MeVoiceProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        // Must match the type the message adapter gives these messages, or this layout is never
        // chosen.
        return MessageUiEnum.me_voice.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        helper.addOnClickListener(R.id.civ_user_icon, R.id.iv_message_error, R.id.voice_image, R.id.message_layout)
                .addOnLongClickListener(R.id.voice_image);
        // The avatar always comes from the signed-in user's profile, never from the message.
        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));
        // A missing length counts as 0, which gives the narrowest bubble and shows 0.0".
        float recordTime = data.getFileEntity().getFileTime() == null ? 0 : data.getFileEntity().getFileTime();
        ((TextView) helper.getView(R.id.voice_time)).setText(new BigDecimal(recordTime).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "\"");
        LinearLayout bubble = helper.getView(R.id.voice_image);
        ViewGroup.LayoutParams params = bubble.getLayoutParams();
        // Width grows with length: a 30 s clip gets smallWidth plus half of largeWidth, and a 60 s
        // clip gets all of it.
        params.width = (int) (MessageAdapter.smallWidth + MessageAdapter.largeWidth / 60.0F * recordTime);
        bubble.setLayoutParams(params);
        ImageView anim = helper.getView(R.id.id_recorder_anim);
        // Only the row at the adapter's playing position animates. Others get the still icon, so a
        // reused holder never keeps an old animation.
        if (position == adapter.getPosition()) {
            // The cast needs voice_play_receiver to be an animation drawable.
            anim.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.voice_play_receiver));
            ((AnimationDrawable) anim.getDrawable()).start();
        } else {
            anim.setImageResource(R.drawable.chat_bubble_other_voiceplay_default);
        }
        if (adapter.isSelectMode()) {
            // Positions absent from the selection count as unchecked.
            helper.setGone(R.id.cb_select, true).setChecked(R.id.cb_select, adapter.getSelectedItems().get(position, false));
        } else {
            helper.setGone(R.id.cb_select, false);
        }
        // An error shows the error icon, sending shows the spinner, and every other status hides
        // both.
        switch (MessageStatusEnum.getMessageStatusEnum(data.getStatusReport())) {
            case error:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, true);
                break;
            case sendingOrPushing:
                helper.setGone(R.id.pb_message_loading, true).setGone(R.id.iv_message_error, false);
                break;
            default:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, false);
                break;
        }
    }
}
