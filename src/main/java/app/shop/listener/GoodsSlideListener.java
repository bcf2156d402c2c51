package app.shop.listener;

import com.solsanix.shop.activity.GoodsActivity;
import com.solsanix.shop.custom.NoScrollVerticalSlide;

/**
 * Keeps the two goods fragments in step with the vertical slide.
 */
public class GoodsSlideListener implements NoScrollVerticalSlide.OnSlideListener {
    public final GoodsActivity activity;

    public GoodsSlideListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideReset() {
        GoodsActivity.getDetailFragment(activity).resetSlide();
    }

    @Override
    public void onScrollEnabledChanged(int newState) {
        // The tab title (and paging) shows only when newState is 0; any other value shows the plain title.
        GoodsActivity.getTopFragment(activity).switchTitleMode(newState == 0);
    }
}
