/*
 * Forwards each click on a MyDiamondFragment view to the fragment's onClick. The debouncing base
 * class drops rapid repeat clicks before doClick runs.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyDiamondFragment;
import com.solsanix.chat.mvp.ui.fragment.MyDiamondFragment_ViewBinding;

public class MyDiamondClickListener extends DebouncingOnClickListener {
    private final MyDiamondFragment_ViewBinding binding;
    private final MyDiamondFragment fragment;

    public MyDiamondClickListener(MyDiamondFragment_ViewBinding binding, MyDiamondFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
