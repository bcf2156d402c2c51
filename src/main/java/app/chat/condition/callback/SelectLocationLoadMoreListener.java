/*
 * When the list asks for more, fetches the next page of location search results. It first clears
 * the loading-more flag and increments the page index.
 */
package app.chat.condition.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity;
import com.solsanix.im.R;

import app.util2.ToastUtils;

public class SelectLocationLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final SelectLocationActivity activity;

    public SelectLocationLoadMoreListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        SelectLocationActivity.setLoadingMore(activity,false);
        SelectLocationActivity.setPageIndex(activity, SelectLocationActivity.getPageIndex(activity) + 1);
        // Without a known longitude no search runs and a toast is shown instead, while the page
        // index stays incremented.
        if (CommonEntity.getInstance().getLocationEntity().getLng() != null) {
            activity.searchLocation();
        } else {
            ToastUtils.show(R.string.error_no_get_location);
        }
    }
}
