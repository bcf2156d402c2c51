/*
 * Debounced click target that forwards a bound view's click to MyFragment.onViewClicked, which
 * picks the action from the view.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment_ViewBinding;

public class MyFragmentClickL extends DebouncingOnClickListener {
  public final MyFragment_ViewBinding binding;
  public final MyFragment fragment;

  public MyFragmentClickL (MyFragment_ViewBinding binding, MyFragment fragment){
    
    this.binding = binding;
    this.fragment = fragment;
  }
  @Override
  public void doClick(View view) {
    // The base class filters quick repeat clicks before calling doClick, so the fragment handler
    // receives only the clicks that pass its debounce.
    fragment.onViewClicked(view);
  }
}
