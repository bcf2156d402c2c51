/*
 * Routes a bound view's debounced clicks on the send video screen to the activity's onViewClicked.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity_ViewBinding;

public class SendVideoClickListener2 extends DebouncingOnClickListener {

    public final SendVideoActivity_ViewBinding binding;
    public final SendVideoActivity activity;

    public SendVideoClickListener2(SendVideoActivity_ViewBinding binding, SendVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A second tap that arrives before the base class re-enables clicks is dropped and never
        // reaches the activity.
        this.activity.onViewClicked(view);
    }
}
