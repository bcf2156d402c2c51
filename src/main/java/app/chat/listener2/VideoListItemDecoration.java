/*
 * Adds spacing around video list items. Each item gets 4dp above and below and ends with a 4dp
 * right offset, converted to pixels by CommonUtils.dpToPx with a context taken from the fragment.
 * The left offset is not set here.
 */
package app.chat.listener2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

import app.util2.CommonUtils;

public class VideoListItemDecoration extends RecyclerView.ItemDecoration {
    public final VideoListFragment fragment;

    public VideoListItemDecoration(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.top = CommonUtils.dpToPx(VideoListFragment.getContextForTop(fragment), 4.0f);
        rect.bottom = CommonUtils.dpToPx(VideoListFragment.getContextForBottom(fragment), 4.0f);
        if (recyclerView.getChildLayoutPosition(view) == 0) {
            rect.right = CommonUtils.dpToPx(VideoListFragment.getContextForFirstRight(fragment), 4.0f);
        }
        rect.right = CommonUtils.dpToPx(VideoListFragment.getContextForRight(fragment), 4.0f);
    }
}
