/*
 * Dispatches taps on sub-views of a chat message row to the fragment's presenter. selectItem gets
 * the first chance, and when it returns true the tap goes no further. Otherwise the tapped view's
 * id picks the handler, and some ids share one handler, such as the two voice images or the two
 * short-video share views. Each handler gets the message entity and position, and all but the
 * voice handler also get the view.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.R;

import timber.log.Timber;

public class MessageChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BaseChatFragment messageFragment;

    public MessageChildClickListener(BaseChatFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a ContentMessage.
        ContentMessage entity = (ContentMessage) adapter.getData().get(position);
        // A true return from selectItem takes priority over every case below, so no per-view
        // handler runs.
        if (messageFragment.mMessageMainPresenter.selectItem(messageFragment.mMessageAdapter, entity, position)) {
            return;
        }
        // Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.civ_user_icon:    //聊天头像
                messageFragment.mMessageMainPresenter.onAvatarClick(entity, view, position);
                break;
            case R.id.iv_image:    //聊天图片
                messageFragment.mMessageMainPresenter.onImageClick(entity, view, position);
                break;
            case R.id.iv_video_image:    //聊天视频
                messageFragment.mMessageMainPresenter.onVideoClick(entity, view, position);
                break;
            // Both voice images only add the message to history; this handler gets no view.
            case R.id.voice_image:
            case R.id.voice_receiver_image:
                messageFragment.mMessageMainPresenter.addMessageToHistory(entity, position);
                break;
            case R.id.iv_message_error:
                Timber.d("点击感叹号图标,重发消息");
                messageFragment.mMessageMainPresenter.onResendClick(entity, view, position);
                break;
            case R.id.ll_file_content:  //点击文件
                messageFragment.mMessageMainPresenter.onFileClick(entity, view, position);
                break;
            case R.id.cv_card: //点击名片
                messageFragment.mMessageMainPresenter.onUserCardClick(entity, view, position);
                break;
            case R.id.ll_share_video_content: //点击短视频内容
            case R.id.iv_share_video_image: //点击短视频图片
                messageFragment.mMessageMainPresenter.onShareVideoClick(entity, view, position);
                break;
            case R.id.cl_share_condition_content: //点击朋友圈分享
                messageFragment.mMessageMainPresenter.onConditionShareClick(entity, view, position);
                break;
            case R.id.cl_share_commodity_content: //点击商品分享
                messageFragment.mMessageMainPresenter.onShareCommodityClick(entity, view, position);
                break;
            case R.id.tv_rvc_message: //点击实时语音消息
                Timber.d("点击实时语音消息,再次发送实时语音");
                messageFragment.mMessageMainPresenter.onVoiceCallClick(entity, view, position);
                break;
            case R.id.iv_share_image: //点击分享图片
                messageFragment.mMessageMainPresenter.onShareImageClick(entity, view, position);
                break;
            case R.id.tv_common_btn: //点击普通消息按钮
                messageFragment.mMessageMainPresenter.onMessageAction(entity, view, position);
                break;
        }
    }
}
