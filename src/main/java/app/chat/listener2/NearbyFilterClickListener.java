/*
 * Passes each debounced tap on this HomeFragment view to onViewClicked with the tapped view, which
 * picks the action from that view; ButterKnife's base class drops quick repeated taps before
 * doClick.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.HomeFragment_ViewBinding;
import com.solsanix.chat.mvp.ui.fragment.HomeFragment;

public class NearbyFilterClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment target;

    public NearbyFilterClickListener(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
