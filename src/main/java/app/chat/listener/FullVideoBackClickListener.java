/*
 * Makes a tap on the full-screen video's back control act like the system back button by calling
 * the activity's onBackPressed.
 */
package app.chat.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;

/**
 * 点击返回
 */

public class FullVideoBackClickListener implements View.OnClickListener {
    public final FullVideoActivity activity;

    public FullVideoBackClickListener(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
