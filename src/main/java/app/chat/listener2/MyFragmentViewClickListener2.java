/*
 * Debounced click handler that passes each clicked view to MyFragment.onViewClicked.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;

public class MyFragmentViewClickListener2 extends DebouncingOnClickListener {

    public final MyFragment_ViewBinding binding;

    public final MyFragment fragment;

    public MyFragmentViewClickListener2(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on, so the fragment can tell which bound control was clicked; the
        // binding plays no part in this path.
        fragment.onViewClicked(v);
    }

}
