/*
 * Feeds a paged after-sale order response into the fragment's adapter. It reads fragment.pageNo,
 * which AfterOrderRefreshListener sets before each request, to choose between replacing the list
 * and appending to it.
 */
package app.listener;

import app.network.ResponseObserver;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.fragment.AfterOrderForSellerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AfterOrderDataCallback extends ResponseObserver {

	public final AfterOrderForSellerFragment fragment;

	public AfterOrderDataCallback(AfterOrderForSellerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHandleSuccess(Object o) {
		BaseEntity entity = (BaseEntity) o;
		// Page 1 always replaces the data, even with null. On later pages a null or empty result
		// calls mSrlContent.finishLoadMoreWithNoMoreData() instead of appending.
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
		// When onHandlerExcessive fires on the first page, the list is cleared to an empty one so
		// rows from an earlier load do not stay on screen.
		if (fragment.pageNo == 1) {
			fragment.adapter.setNewData(new ArrayList<>());
		} else {
			// Undo the increment made in onLoadMore so the next load-more asks for the same page
			// again; e.g. a failed page 3 leaves pageNo at 2.
			fragment.pageNo--;
		}
	}

}
