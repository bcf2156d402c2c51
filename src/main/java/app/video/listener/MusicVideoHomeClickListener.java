/*
 * Debounced click listener for the music video home screen that calls the activity's no-argument
 * onViewClicked, so every control it is attached to triggers the same handler.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity_ViewBinding;

/** 点击监听器 */
public class MusicVideoHomeClickListener extends DebouncingOnClickListener {

    public final MusicVideoHomeActivity_ViewBinding binding;
    public final MusicVideoHomeActivity activity;

    public MusicVideoHomeClickListener(MusicVideoHomeActivity_ViewBinding binding, MusicVideoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // No view is passed, so the handler receives nothing that identifies which control was
        // tapped.
        activity.onViewClicked();
    }
}
