/*
 * Reloads the moments-and-videos list when its empty view is tapped, by starting an automatic
 * refresh on the host fragment's mSrlLive2. No loading code of its own runs here.
 */
package app.chat.feature.main.ui.listener;

import android.view.View;

import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;

/**
 * A tap on the empty list's view loads the moments and videos again.
 */
public class ConditionEmptyViewClickListener implements View.OnClickListener {
    public final ConditionAndVideoFragment fragment;

    public ConditionEmptyViewClickListener(ConditionAndVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mSrlLive2.autoRefresh();
    }
}
