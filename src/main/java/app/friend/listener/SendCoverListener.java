/*
 * Receives the cover image generated for a video and publishes the video post with that cover and
 * the video path given at construction.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.tencent.qcloud.ugckit.utils.CoverUtil;

public class SendCoverListener implements CoverUtil.ICoverListener {
    private final SendFriendCircleActivity activity;
    private final String path;

    public SendCoverListener(SendFriendCircleActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onCoverPath(String coverPath) {
        SendFriendCircleActivity.publishVideoFor(activity, coverPath, path);
    }
}
