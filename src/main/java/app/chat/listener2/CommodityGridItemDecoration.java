/*
 * Item decoration for a two-column commodity grid that adds only horizontal padding, mirrored by
 * column, using fragment contexts to convert dp to pixels.
 */
package app.chat.listener2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;

import app.util2.CommonUtils;

public class CommodityGridItemDecoration extends RecyclerView.ItemDecoration {

    public final CommodityListFragment fragment;

    public CommodityGridItemDecoration(CommodityListFragment commodityListFragment) {
        fragment = commodityListFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two-column grid: even positions are the left column, odd the right one
        int index = parent.getChildLayoutPosition(view) % 2;
        // No vertical gap is added between rows.
        outRect.top = 0;
        outRect.bottom = 0;
        // Left column gets 4dp on the outer edge and 2dp toward the centre, and the right column
        // mirrors it, so items are 4dp apart with 4dp margins. Position 5 gives index 1: right
        // 4dp, left 2dp.
        if (index == 0) {
            outRect.right = CommonUtils.dpToPx(CommodityListFragment.contextOf(fragment), 2.0F);
            outRect.left = CommonUtils.dpToPx(CommodityListFragment.hostContextOf(fragment), 4.0F);
        } else {
            outRect.right = CommonUtils.dpToPx(CommodityListFragment.currentContextOf(fragment), 4.0F);
            outRect.left = CommonUtils.dpToPx(CommodityListFragment.attachedContextOf(fragment), 2.0F);
        }
    }

}
