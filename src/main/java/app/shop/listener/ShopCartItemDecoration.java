/*
 * Spaces the cart's rows by giving every item view a top offset.
 */
package app.shop.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.activity.ShopCartActivity2;

import app.util2.CommonUtils;
import androidx.annotation.NonNull;

/**
 * 购物车item间距
 */
public class ShopCartItemDecoration extends RecyclerView.ItemDecoration {

    private final ShopCartActivity2 activity;

    public ShopCartItemDecoration(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 10 dp is converted to pixels on every call, for example 30 px at density 3; only top is
        // set, so the first row is pushed down as well.
        outRect.top = CommonUtils.dpToPx(ShopCartActivity2.getActivityContext(activity), 10.0F);
    }
}
