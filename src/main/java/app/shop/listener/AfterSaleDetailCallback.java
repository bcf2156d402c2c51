/*
 * Handles the result of the after-sale detail request. On success it unwraps the entity's data
 * into the activity's orderEntity, redraws the page and switches the LoadSir presenter to its
 * success layout. On the excessive-result path it keeps the base handling and then shows the error
 * layout.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.AfterSaleDetailsForBuyerActivity;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;

import app.network.ResponseObserver;
import app.ui.state.ErrorStateLayout;
import com.kingja.loadsir.callback.SuccessCallback;

/**
 * 售后详情请求回调
 */
public class AfterSaleDetailCallback extends ResponseObserver {
    private final AfterSaleDetailsForBuyerActivity activity;

    public AfterSaleDetailCallback(AfterSaleDetailsForBuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity entity = (BaseEntity) result;
        // The entity is stored before callRefreshUi runs, so the view reads the new data.
        activity.orderEntity = (AfterOrderForBuyerEntity) entity.getData();

        // firstLoad is passed on so the redraw can tell the initial load from a reload;
        // AfterSaleRefreshCallback clears it before requesting the detail again.
        AfterSaleDetailsForBuyerActivity.callRefreshUi(activity, activity.firstLoad);
        AfterSaleDetailsForBuyerActivity.getPresenter(activity).showCallback(SuccessCallback.class);
    }


    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        // The presenter is the LoadSir service that AfterSaleLoader registers on mSvContent; here
        // the base handling runs before the page switches to the error layout.
        AfterSaleDetailsForBuyerActivity.getPresenter(activity).showCallback(ErrorStateLayout.class);
    }
}
