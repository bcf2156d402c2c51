/*
 * Routes a tapped view to MyFragment.onViewClicked. Because it extends DebouncingOnClickListener,
 * quick repeated taps reach the fragment only once.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;

public  class MyFragmentTapClickListener extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding viewBinding;
    public final MyFragment fragment;

    public MyFragmentTapClickListener(MyFragment_ViewBinding viewBinding, MyFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
