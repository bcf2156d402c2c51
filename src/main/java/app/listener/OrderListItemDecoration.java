/*
 * Item decoration that puts a fixed gap of 10 dp above every row of the for-sale order list.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.fragment.OrderListForSaleFragment;

import app.util2.CommonUtils;

public class OrderListItemDecoration extends RecyclerView.ItemDecoration {

    public final OrderListForSaleFragment fragment;

    public int spacing;

    public OrderListItemDecoration(OrderListForSaleFragment fragment) {
        this.fragment = fragment;
        // The gap is converted from dp to pixels once, at construction, using the fragment's
        // context; each later layout pass reuses that pixel value.
        spacing = CommonUtils.dpToPx(OrderListForSaleFragment.contextOf(fragment), 10F);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the top offset is set. RecyclerView zeroes the rect before this call, so the other
        // sides stay 0 and the first row also gets the gap.
        outRect.top = spacing;
    }
}
