/*
 * Lets a click reload the goods list in AddShopWindowActivity; autoRefresh shows the refresh
 * header and triggers the layout's refresh callback, such as AddShopRefreshListener.onRefresh,
 * which resets pageNo to 1.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.AddShopWindowActivity;

/**
 * Any click calls mSrlContent.autoRefresh() on the activity.
 */
public class AddShopWindowClickListener implements View.OnClickListener{
    public final AddShopWindowActivity activity;

    public AddShopWindowClickListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.mSrlContent.autoRefresh();
    }
}
