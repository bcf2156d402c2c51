/*
 * Spaces the items of a two-column video grid so that the outer edges get 4dp and the gap between
 * columns totals 4dp. Rows get no vertical offset.
 */
package app.chat.listener2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

import app.util2.CommonUtils;

public class VideoGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final VideoListFragment fragment;

    public VideoGridSpacingDecoration(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        rect.top = 0;
        rect.bottom = 0;
        // Even positions are taken as the left column, with left 4dp and right 2dp. Odd positions
        // mirror that, so position 3 gets left 2dp and right 4dp, and the two 2dp offsets meet in
        // the middle. This holds only for a two-column span.
        if (childLayoutPosition % 2 == 0) {
            rect.right = CommonUtils.dpToPx(VideoListFragment.getContextForEvenRight(fragment), 2.0f);
            rect.left = CommonUtils.dpToPx(VideoListFragment.getContextForEvenLeft(fragment), 4.0f);
            return;
        }
        rect.right = CommonUtils.dpToPx(VideoListFragment.getContextForOddRight(fragment), 4.0f);
        rect.left = CommonUtils.dpToPx(VideoListFragment.getContextForOddLeft(fragment), 2.0f);
    }
}
