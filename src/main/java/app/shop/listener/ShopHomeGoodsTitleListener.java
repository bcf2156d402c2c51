/*
 * Shows the title chosen in the goods grid fragment in the shop home activity's back text view.
 */
package app.shop.listener;

import com.solsanix.shop.activity.ShopHomeActivity;
import com.solsanix.shop.fragment.GoodsGridFragment;

public class ShopHomeGoodsTitleListener implements GoodsGridFragment.SelectListener {
    public final ShopHomeActivity activity;

    public ShopHomeGoodsTitleListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String title, int position) {
        activity.mTvBack.setText(title);
    }
}
