/*
 * Loading view for the short video activity. It does nothing when loading starts, and when loading
 * closes it tells the activity's refresh layout to close its header or footer.
 */
package app.video.play.listeners;

import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import app.view.LoadingView;

/**
 * introduction :视频播放界面加载状态的监听，加载结束时通知刷新控件
 */
public class ShortVideoLoadListener implements LoadingView {
    public final ShortVideoActivity activity;

    public ShortVideoLoadListener(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {
        //开始加载时无需处理
    }

    @Override
    public void closeLoad() {
        ShortVideoActivity.getRefreshLayout(activity).closeHeaderOrFooter();
    }
}
