/*
 * Handles a tap on a share-board button for one video. Buttons are told apart by their shown
 * label. The friend button opens the user picker with a video share entity. The delete button
 * shows a confirmation dialog, and confirming it runs a DeleteConfirmListener that keeps this
 * listener as its parent.
 */
package app.video.play.listeners;

import com.nordelor.common.entity.VideoItemEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.dialog.SmsCodeDialog;

public class ShareClickListener implements ShareBoardlistener {
    public final VideoChildClickListener listener;
    public final VideoItemEntity entity;

    public ShareClickListener(VideoChildClickListener listener, VideoItemEntity item) {
        this.listener = listener;
        this.entity = item;
    }

    @Override
    public void onclick(com.umeng.socialize.shareboard.SnsPlatform sharePlatform, com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
        // Labels are compared with localized string resources, so they must match the labels used
        // when the board was built; any other button does nothing here.
        if (sharePlatform.mShowWord.equals(listener.activity.getString(R.string.friend))) {
            ShareEntity shareEntity = new ShareEntity();
            // The share entity carries only the content type and the video number.
            shareEntity.setContentType(MessageContentType.SHARE_VIDEO.getMsgContentType());
            shareEntity.setVideoNo(entity.getVideoNo());
            ShareUserActivity.start(ShortVideoActivity.getParentActivity(listener.activity), shareEntity);
        } else if (sharePlatform.mShowWord.equals(listener.activity.getString(com.solsanix.im.R.string.delete))) {
            SmsCodeDialog.showCancelConfirmDialog(ShortVideoActivity.getBaseActivity(listener.activity), null, new DeleteConfirmListener(this), listener.activity.getString(R.string.ensure_delete_circle), true);
        }
    }
}
