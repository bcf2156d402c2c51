/*
 * Runs when the server accepts the request for the clicked product. It moves that product to the
 * top of the list and rewrites the stored selected positions to match.
 */
package app.shop.callback;

import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.shop.ShopManageActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class ShopManageRemoveCallback extends ResponseObserver {
    private final ShopManageActivity activity;

    public ShopManageRemoveCallback(ShopManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // 移到数据的头部
        CommodityDetailsEntity entity = activity.commodityAdapter.getItem(activity.clickedPosition);
        if (null != entity) {
            activity.commodityAdapter.remove(activity.clickedPosition);

            // indexOf finds the clicked row by value, and remove(index) then drops that entry by
            // its slot.
            int index = activity.selectedPositions.indexOf(activity.clickedPosition);
            if (index >= 0) {
                // 0表示置顶商品
                activity.selectedPositions.remove(index);

                // The moved product is now row 0, and every remaining entry goes up by one. For
                // example, clicked row 4 with selection [1, 4] becomes [0, 2].
                List<Integer> positions = new ArrayList<>();
                positions.add(0);
                for (Integer item : (List<Integer>) activity.selectedPositions) {
                    positions.add(item + 1);
                }
                activity.selectedPositions.clear();
                activity.selectedPositions.addAll(positions);
            }

            // If the clicked row was not selected, the selection is left as it is and only the row
            // moves.
            activity.commodityAdapter.addData(0, entity);
        }
    }
}
