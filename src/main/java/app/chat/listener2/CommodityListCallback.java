/*
 * Handles a successful commodity-page response. It ends load-more when a page comes back short,
 * replaces the list on page 1 and appends on later pages, using the fragment's page number and
 * page size.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.fragment.CommodityListFragment;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommodityListCallback extends ResponseObserver {

    public final CommodityListFragment fragment;

    public CommodityListCallback(CommodityListFragment commodityListFragment) {
        fragment = commodityListFragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity entity = (BaseEntity) o;
        // A null payload becomes an empty list, so the size check and adapter calls below still
        // run and a short page ends paging.
        if (entity.getData() == null) {
            entity.setData(new ArrayList<>());
        }
        // A page smaller than the page size is the last one. With a page size of 10, seven items
        // stop further load-more.
        if (((List<?>) entity.getData()).size() < CommodityListFragment.getPageSize(fragment)) {
            fragment.mSrlCommodityGridList.finishLoadMoreWithNoMoreData();
        }
        // Page 1 is a refresh, so the items are stored on the fragment and swapped into the
        // adapter; any other page appends.
        if (CommodityListFragment.getPageNo(fragment) == 1) {
            BaseQuickAdapter<?, ?> adapter = CommodityListFragment.getAdapter(fragment);
            List data = (List) entity.getData();
            CommodityListFragment.setItems(fragment, data);
            adapter.setNewData(data);
        } else {
            CommodityListFragment.getAdapter(fragment).addData((Collection) entity.getData());
        }
    }

}
