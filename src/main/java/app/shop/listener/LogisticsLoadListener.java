/*
 * Shows the loading layout on the logistics page's scrollWatcher when a request starts; closing
 * does nothing because LogisticsCallback replaces it with the content, empty or error layout.
 */
package app.shop.listener;

import com.solsanix.shop.activity.LogisticsActivity;

import app.ui.state.LoadingStateLayout;
import app.view.LoadingView;

/**
 * 物流请求状态加载
 */
public class LogisticsLoadListener implements LoadingView {
    private final LogisticsActivity activity;

    public LogisticsLoadListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {
        activity.scrollWatcher.showCallback(LoadingStateLayout.class);
    }

    @Override
    public void closeLoad() {
    }
}
