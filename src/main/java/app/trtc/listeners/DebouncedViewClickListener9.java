/*
 * Debounced ButterKnife click listener: each click that passes the base class's filter is handed,
 * with its view, to the activity's onViewClicked.
 */
package app.trtc.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity_ViewBinding;

public class DebouncedViewClickListener9 extends DebouncingOnClickListener {
  public final TRTCMainActivity_ViewBinding binding;

  public final TRTCMainActivity activity;

  public DebouncedViewClickListener9(TRTCMainActivity_ViewBinding binding,
                              TRTCMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is forwarded as is, so the single onViewClicked method serves all of these
    // listener classes.
    activity.onViewClicked(view);
  }
}
