/*
 * After the server answers the search request, reruns the activity's commodity search with the
 * current text of the search field. The response data itself is not read.
 */
package app.shop.callback;

import app.network.ResponseObserver;

import com.solsanix.chat.mvp.ui.activity.shop.AddCommodityActivity;

/**
 * 查询商品联网回调
 */
public class AddCommoditySearchCallback extends ResponseObserver {

    public final AddCommodityActivity activity;

    public AddCommoditySearchCallback(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        AddCommodityActivity.searchCommodity(activity, activity.mEtSearchCommodity.getText().toString());
    }

}
