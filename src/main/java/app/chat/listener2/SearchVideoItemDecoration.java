/*
 * Spaces a three-column video grid. Every item gets a 2 dp bottom gap, and items in the first two
 * columns also get a 2 dp right gap, so no gap follows the last column.
 */
package app.chat.listener2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.SearchVideoListFragment;

import app.util2.CommonUtils;

public class SearchVideoItemDecoration extends RecyclerView.ItemDecoration {
    public final SearchVideoListFragment fragment;

    public SearchVideoItemDecoration(SearchVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column is the layout position modulo 3. For example, position 5 gives column 2,
        // which gets no right gap.
        int column = (parent.getChildLayoutPosition(view)) % 3;
        outRect.top = 0;
        outRect.bottom = CommonUtils.dpToPx(fragment.getHostContext(), 2.0F);
        if (column == 0 || column == 1) {
            outRect.right = CommonUtils.dpToPx(fragment.getHostContext(), 2.0F);
        }
    }
}
