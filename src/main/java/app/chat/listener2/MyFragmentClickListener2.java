/*
 * Passes clicks on a bound view straight to the fragment's onViewClicked. ButterKnife's
 * DebouncingOnClickListener base drops a second click that arrives before the first has been
 * dispatched.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;

public  class MyFragmentClickListener2 extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding viewBinding;
    public final MyFragment fragment;

    public MyFragmentClickListener2(MyFragment_ViewBinding viewBinding, MyFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
