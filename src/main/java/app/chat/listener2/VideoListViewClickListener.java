/*
 * Debounced click handler that forwards clicks to VideoListFragment.onViewClicked without the
 * view.
 */
package app.chat.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;
import com.solsanix.chat.mvp.ui.fragment.VideoListFragment_ViewBinding;

public class VideoListViewClickListener extends DebouncingOnClickListener {

    public final VideoListFragment_ViewBinding binding;

    public final VideoListFragment fragment;

    public VideoListViewClickListener(VideoListFragment_ViewBinding viewBinding, VideoListFragment videoListFragment) {
        binding = viewBinding;
        fragment = videoListFragment;
    }

    @Override
    public void doClick(View v) {
        // No view is passed, so every view bound to this listener triggers the same handler and
        // cannot be told apart there.
        fragment.onViewClicked();
    }

}
