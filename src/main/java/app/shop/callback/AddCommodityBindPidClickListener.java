/*
 * Opens the pid-binding screen on click by starting BindPidActivity from the host activity that
 * AddCommodityActivity.getHostActivity resolves for the stored activity.
 */
package app.shop.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;
import com.solsanix.chat.mvp.ui.activity.shop.BindPidActivity;

public class AddCommodityBindPidClickListener implements View.OnClickListener {

    /**
     * Activity whose host serves as the launch context for the binding screen.
     */
    public final AddCommodityActivity activity;

    public AddCommodityBindPidClickListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BindPidActivity.start(AddCommodityActivity.getHostActivity(activity));
    }

}
