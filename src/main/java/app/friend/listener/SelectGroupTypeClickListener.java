/*
 * Forwards a click on a bound SelectGroupTypeActivity view to its onViewClicked, with
 * ButterKnife's debouncing base class ignoring clicks that arrive before its re-enable task,
 * posted on the view, has run.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SelectGroupTypeActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectGroupTypeActivity_ViewBinding;

public class SelectGroupTypeClickListener extends DebouncingOnClickListener {

    public final SelectGroupTypeActivity_ViewBinding binding;
    public final SelectGroupTypeActivity activity;

    public SelectGroupTypeClickListener(SelectGroupTypeActivity_ViewBinding binding, SelectGroupTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged, so the activity alone interprets the click.
        activity.onViewClicked(view);
    }
}
