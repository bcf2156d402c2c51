/*
 * Click listener for the send video screen's back control that routes the tap through the
 * activity's onBackPressed, the same path the system back button uses.
 */
package app.video.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

public class SendVideoBackClickListener implements View.OnClickListener {

    public final SendVideoActivity activity;

    public SendVideoBackClickListener(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
