/*
 * Publishes a compressed video once its cover image is ready. It takes the screen and the video
 * path from the compression listener that created it.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.tencent.qcloud.ugckit.utils.CoverUtil;

public class SendVideoCoverListener implements CoverUtil.ICoverListener {
    private final VideoCompressListener owner;

    public SendVideoCoverListener(VideoCompressListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCoverPath(String coverPath) {
        SendFriendCircleActivity.publishVideoFor(owner.activity, coverPath, owner.path);
    }
}
