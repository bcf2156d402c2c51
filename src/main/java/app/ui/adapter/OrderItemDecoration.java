/*
 * Adds the order adapter's spacing under each order card except the last, so cards are separated
 * without a trailing gap.
 */
package app.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.solsanix.shop.adapter.OrderAdapter;

public class OrderItemDecoration extends RecyclerView.ItemDecoration{

    public final OrderAdapter adapter;

    public OrderItemDecoration(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Every view gets adapter.spacing below it, except the one whose layout position equals
     * state.getItemCount() - 1.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 只有不是最后一个才加空白处理
        if (state.getItemCount() - 1 != parent.getChildLayoutPosition(view)) {
            // With 3 items, positions 0 and 1 get the offset; position 2 keeps a bottom of 0.
            outRect.bottom = adapter.spacing;
        }
    }
}
