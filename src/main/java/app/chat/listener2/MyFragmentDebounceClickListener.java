/*
 * Forwards each accepted click to MyFragment.onViewClicked with the clicked view. The
 * DebouncingOnClickListener base filters out rapid repeat clicks before doClick is called.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;

public  class MyFragmentDebounceClickListener extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding viewBinding;
    public final MyFragment fragment;

    public MyFragmentDebounceClickListener(MyFragment_ViewBinding viewBinding, MyFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
