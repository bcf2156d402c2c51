package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.AddShopWindowActivity;

/**
 * Any click calls mSrlContent.i() on the activity.
 */
public class AddShopWindowClickListener implements View.OnClickListener{
    public final AddShopWindowActivity activity;

    public AddShopWindowClickListener(AddShopWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.mSrlContent.i();
    }
}
