package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

/**
 * Click handler whose only action is calling autoRefresh() on the fragment's mSrlCondition.
 */
public class ConditionRefreshClickListener implements View.OnClickListener {
    public final ConditionFragment fragment;

    public ConditionRefreshClickListener(ConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mSrlCondition.autoRefresh();
    }
}
