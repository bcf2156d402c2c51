/*
 * Debounced click handler that forwards each click to BindPidFragment.onViewClicked(). The view
 * binding it receives is stored in a field but plays no part in the click.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.BindPidFragment;
import com.solsanix.chat.mvp.ui.fragment.BindPidFragment_ViewBinding;

public class BindPidClickListener extends DebouncingOnClickListener {
    public final BindPidFragment_ViewBinding builder;
    public final BindPidFragment fragment;

    public BindPidClickListener(BindPidFragment_ViewBinding builder, BindPidFragment fragment) {
        this.builder = builder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
