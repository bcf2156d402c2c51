/*
 * Butter Knife click listener for the push screen. The debouncing base drops rapid repeat clicks,
 * and each accepted click calls the activity's no-argument onViewClicked.
 */
package i.o.a.b.push;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.PushActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.PushActivity;

public class PushNameClickListener extends DebouncingOnClickListener {
    public final PushActivity_ViewBinding binding;
    public final PushActivity target;

    public PushNameClickListener(PushActivity_ViewBinding binding, PushActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
