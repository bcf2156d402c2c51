/*
 * Feeds a paged goods response into GoodsListFragment's adapter. It reads fragment.pageNo, which
 * GoodsListRefreshListener sets before each request, to choose between replacing the list and
 * appending to it.
 */
package app.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.GoodsListFragment;

import java.util.Collection;
import java.util.List;

public class GoodsListDataCallback extends ResponseObserver {

	public final GoodsListFragment fragment;

	public GoodsListDataCallback(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
		BaseEntity entity = (BaseEntity) o;
		// Page 1 always replaces the data. On later pages a null or empty result calls
		// mSrlContent.finishLoadMoreWithNoMoreData() instead of appending.
		if (fragment.pageNo == 1) {
			fragment.adapter.setNewData((List) entity.getData());
		} else if (entity.getData() == null || ((List) entity.getData()).size() == 0) {
			fragment.mSrlContent.finishLoadMoreWithNoMoreData();
		} else {
			fragment.adapter.addData((Collection) entity.getData());
		}
	}

	@Override
	public void onHandlerExcessive(BaseEntity entity) {
		super.onHandlerExcessive(entity);
		// Page 1 has nothing to roll back, so only the empty view is changed. Later pages undo the
		// increment from onLoadMore; e.g. a failed page 4 leaves pageNo at 3 for the next try.
		if (fragment.pageNo == 1) {
			fragment.adapter.setEmptyView(null);
		} else {
			fragment.pageNo--;
		}
	}

}
