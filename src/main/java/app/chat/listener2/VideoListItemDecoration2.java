/*
 * Sets the offsets of each cell in the fragment's three-column grid, with pixel sizes converted
 * from dp through the fragment's context; the top offset is always zero.
 */
package app.chat.listener2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;

import app.util2.CommonUtils;

/**
 * Gaps of the three-column video grid: 2dp below each cell and right of the first two columns.
 */
public class VideoListItemDecoration2 extends RecyclerView.ItemDecoration {
    public final HomeVideoListFragment fragment;

    public VideoListItemDecoration2(HomeVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column is the layout position modulo 3. For example, position 7 gives column 1 and
        // gets a right gap, while position 8 gives column 2 and none, so the last column reaches
        // the edge.
        int column = parent.getChildLayoutPosition(view) % 3;
        outRect.top = 0;
        outRect.bottom = CommonUtils.dpToPx(fragment.mContext, 2.0F);
        if (column == 0 || column == 1) {
            outRect.right = CommonUtils.dpToPx(fragment.mContext, 2.0F);
        }
    }
}
