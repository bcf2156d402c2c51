/*
 * Drives the loading state of the after-sale details page by lazily creating the LoadSir service
 * on its first start and reusing it afterwards.
 */
package app.shop.listener;

import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;

import app.ui.state.LoadingStateLayout;
import app.view.LoadingView;
import com.kingja.loadsir.core.LoadSir;

/**
 * 售后详情请求状态加载
 */
public class AfterSaleLoader implements LoadingView {
    public final AfterSaleDetailsForBuyerActivity activity;

    public AfterSaleLoader(AfterSaleDetailsForBuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoad() {
        if (AfterSaleDetailsForBuyerActivity.getPresenter(activity) == null) {
            // The first call registers mSvContent with LoadSir's default builder and stores the
            // resulting service as the presenter, handing this loader to
            // AfterSaleDetailsClickListener.
            AfterSaleDetailsForBuyerActivity.setPresenter(activity, LoadSir.getDefault().register(activity.mSvContent, new AfterSaleDetailsClickListener(this)));
        } else {
            // Later calls reuse the stored service and only switch it to the loading layout.
            AfterSaleDetailsForBuyerActivity.getPresenter(activity).showCallback(LoadingStateLayout.class);
        }
    }

    /**
     * Nothing is done on close because AfterSaleDetailCallback itself replaces the loading layout
     * with the success or error layout.
     */
    @Override
    public void closeLoad() {
    }
}
