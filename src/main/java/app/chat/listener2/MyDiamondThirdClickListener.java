/*
 * Debounced click handler that passes the clicked view to MyDiamondFragment.onClick, so that one
 * fragment method serves this click. The stored view binding is not used here, and the handler
 * matches the first and second MyDiamond listeners.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyDiamondFragment;
import com.solsanix.chat.mvp.ui.fragment.MyDiamondFragment_ViewBinding;

public class MyDiamondThirdClickListener extends DebouncingOnClickListener {
    public final MyDiamondFragment_ViewBinding builder;
    public final MyDiamondFragment fragment;

    public MyDiamondThirdClickListener(MyDiamondFragment_ViewBinding builder, MyDiamondFragment fragment) {
        this.builder = builder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
