/*
 * Spaces the cells of the same-style video grid: every cell gets a 2 dp gap below, and cells in
 * the first two of the three columns get a 2 dp gap on the right.
 */
package app.shop.callback;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;

/**
 * @desc：视频布局Item装饰器
 */
public class VideoGridItemDecoration extends RecyclerView.ItemDecoration {
    public final SameStyleVideoLoadCallback callback;

    public VideoGridItemDecoration(SameStyleVideoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Layout position modulo 3 gives the column in the 3-span grid; position 7 gives 1, the
        // middle column, and position 8 gives 2, the last column.
        int position = parent.getChildLayoutPosition(view) % 3;

        outRect.top = 0;
        outRect.bottom = CommonUtils.dpToPx(callback.activity.getActivity(), 2.0F);

        // Cells in the last column get no right gap, so the grid's right edge stays flush.
        if (position == 0 || position == 1) {
            outRect.right = CommonUtils.dpToPx(callback.activity.getHostActivity(), 2.0F);
        }
    }

}
