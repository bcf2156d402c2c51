/*
 * Debounced click listener for the topic video home screen that triggers the activity's single
 * onViewClicked action.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity_ViewBinding;

public class TopicVideoHomeClickListener extends DebouncingOnClickListener {

    public final TopicVideoHomeActivity_ViewBinding binding;
    public final TopicVideoHomeActivity activity;

    public TopicVideoHomeClickListener(TopicVideoHomeActivity_ViewBinding binding, TopicVideoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is not passed on, so every view bound to this listener runs the same action.
        this.activity.onViewClicked();
    }
}
