/*
 * Click listener that toggles playback on the controller held by the given TikTokView; when that
 * view has no controller, the click does nothing.
 */
package app.video.play.listeners;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.video.play.TikTokView;

/**
 * @description 点击视图时通知播放控制器
 */

public class PlayClickListener implements View.OnClickListener {
    public final TikTokView tikTokView;

    public PlayClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        if (TikTokView.getController(tikTokView) != null) {
            TikTokView.getController(tikTokView).togglePlay();
        }
    }
}
