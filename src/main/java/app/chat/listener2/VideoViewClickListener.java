/*
 * Forwards clicks from ButterKnife-bound views on VideoFragment to its onViewClicked method. The
 * debouncing base class ignores repeat clicks that arrive in quick succession, so doClick runs
 * once per burst of taps.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.VideoFragment;
import com.solsanix.chat.mvp.ui.fragment.VideoFragment_ViewBinding;

public class VideoViewClickListener extends DebouncingOnClickListener {
    public final VideoFragment_ViewBinding binding;
    public final VideoFragment fragment;

    public VideoViewClickListener(VideoFragment_ViewBinding videoFragment2_viewBinding, VideoFragment videoFragment2) {
        binding = videoFragment2_viewBinding;
        fragment = videoFragment2;
    }

    @Override
    public void doClick(View p) {
        fragment.onViewClicked(p);
    }
}
