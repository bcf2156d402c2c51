/*
 * On click, passes the activity's current edit mode back into setEditMode; ShopCartActivity
 * decides what that call does.
 */
package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.ShopCartActivity;

public class ShopCartSubmitClickListener implements View.OnClickListener {
    public final ShopCartActivity activity;

    public ShopCartSubmitClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopCartActivity.setEditMode(activity, ShopCartActivity.getEditMode(activity));
    }
}
