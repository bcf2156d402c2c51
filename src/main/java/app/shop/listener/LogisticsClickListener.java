package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.LogisticsActivity;

import i.A.a.a.b_2;

/**
 * 页面重新加载点击事件
 */
public class LogisticsClickListener implements b_2.a_2 {
    private final LogisticsActivity activity;

    public LogisticsClickListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        // Retry tap sends the logistics request again and ignores the clicked view.
        LogisticsActivity.reload(activity);
    }
}
