/*
 * Forwards each debounced click on the push screen to PushActivity.onViewClicked. It passes no
 * view, so the activity gets no way to tell bound views apart.
 */
package i.o.a.b.push;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.PushActivity;
import com.solsanix.chat.mvp.ui.PushActivity_ViewBinding;

public class PushClickListener extends DebouncingOnClickListener {
    public final PushActivity_ViewBinding binding;
    public final PushActivity activity;

    public PushClickListener(PushActivity_ViewBinding binding, PushActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
