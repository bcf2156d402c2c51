/*
 * Forwards a click on a MyFragment view to MyFragment.onViewClicked with the clicked view.
 * ButterKnife's DebouncingOnClickListener drops extra taps that arrive before the previous click
 * has finished, and the binding is only stored.
 */
package app.chat.mvp.ui.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;
import com.solsanix.chat.mvp.ui.fragment.MyFragment;

public class CourseClickListener extends DebouncingOnClickListener {
    public final MyFragment_ViewBinding binding;
    public final MyFragment target;

    public CourseClickListener(MyFragment_ViewBinding binding, MyFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
