/*
 * Forwards clicks from ButterKnife-bound views to MyFragment.onViewClicked. The debouncing base
 * class ignores repeat clicks that arrive in quick succession, so doClick runs once per burst of
 * taps.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;

public class MyFragmentClickListener extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyFragmentClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        fragment = myFragment;
        binding = viewBinding;
    }

    @Override
    public void doClick(View p) {
        fragment.onViewClicked(p);
    }
}
