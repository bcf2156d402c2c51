/*
 * Adds a 5dp gap above every item of the seller order-details list, converting dp to pixels with
 * the activity's host context so the spacing scales with screen density.
 */
package app.shop.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.activity.OrderDetailsForSaleActivity;

import app.util2.CommonUtils;

public class OrderDetailsItemDecoration extends RecyclerView.ItemDecoration {
    public final OrderDetailsForSaleActivity activity;

    public OrderDetailsItemDecoration(OrderDetailsForSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The super call resets outRect to zero, so only top is set here and left, right and
        // bottom stay 0.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = CommonUtils.dpToPx(OrderDetailsForSaleActivity.getHostActivity(activity), 5.0F);
    }
}
