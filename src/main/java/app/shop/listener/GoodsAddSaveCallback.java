/*
 * Handles the image upload response: writes the returned URLs into the product and detail image
 * lists, then triggers submission of the goods.
 */
package app.shop.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.GoodsAddActivity;

import java.util.List;

public class GoodsAddSaveCallback extends ResponseObserver {
    public final GoodsAddActivity activity; public final List selectedList;
    public GoodsAddSaveCallback(GoodsAddActivity activity, List selectedList) { this.activity = activity; this.selectedList = selectedList; }
    @Override
    public void onHandleSuccess(Object t) {
        BaseEntity model = (BaseEntity) t;
        // The same URL list and selected-path list go to both adapters, and both image lists are
        // updated before triggerSubmitGoods runs.
        GoodsAddActivity.getGoodsDataHelper(activity).applyUploadedUrls(activity.productImageAdapter.getData(), selectedList, (List) model.getData());
        GoodsAddActivity.getGoodsDataHelper(activity).applyUploadedUrls(activity.detailImageAdapter.getData(), selectedList, (List) model.getData());
        GoodsAddActivity.triggerSubmitGoods(activity);
    }
}
