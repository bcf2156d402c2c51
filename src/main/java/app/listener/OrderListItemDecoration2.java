/*
 * Item decoration that gives each order row the same top gap, offsetTop pixels.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.fragment.OrderListFragment;

import androidx.annotation.NonNull;

public class OrderListItemDecoration2 extends RecyclerView.ItemDecoration {

    public final OrderListFragment fragment;
    public final int offsetTop;

    public OrderListItemDecoration2(final OrderListFragment frag, final int top) {
        fragment = frag;
        offsetTop = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // RecyclerView zeroes outRect before this call, so only the top is offset, including for
        // the first row; the stored fragment is not read.
        outRect.top = offsetTop;
    }
}
