/*
 * Reload listener for the logistics page's LoadSir layouts: a tap on a layout that offers
 * reloading calls LogisticsActivity.reload to request the traces again.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.LogisticsActivity;

import com.kingja.loadsir.callback.Callback;

/**
 * 页面重新加载点击事件
 */
public class LogisticsClickListener implements Callback.OnReloadListener {
    private final LogisticsActivity activity;

    public LogisticsClickListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(View v) {
        LogisticsActivity.reload(activity);
    }
}
