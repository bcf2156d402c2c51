/*
 * Login callback for the details screen: success calls the activity's invokeFeatureClosed, and
 * failure does nothing, as the class note says.
 */
package app.shop.callback;

import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

/**
 * @desc：商品详情结果回调，失败时不处理
 */
public class CommodityDetailsActionCallback implements AlibcLoginCallback {
    public final CommodityDetailsActivity activity;

    public CommodityDetailsActionCallback(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String v) {
        activity.invokeFeatureClosed();
    }

    /**
     * A failed login leaves the screen unchanged.
     */
    @Override
    public void onFailure(int code, String msg) {

    }
}
