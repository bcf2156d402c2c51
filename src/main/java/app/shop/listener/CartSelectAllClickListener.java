/*
 * On tap, passes the activity's current edit mode back into setEditMode; ShopCartActivity2 decides
 * what that call toggles or reapplies.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.ShopCartActivity2;

public class CartSelectAllClickListener implements View.OnClickListener {
    public final ShopCartActivity2 activity;

    public CartSelectAllClickListener(ShopCartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopCartActivity2.setEditMode(activity, ShopCartActivity2.getEditMode(activity));
    }
}
