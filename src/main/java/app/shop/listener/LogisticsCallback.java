/*
 * Switches the logistics page between its content, empty and error layouts depending on the
 * outcome of the trace request, all through the activity's scrollWatcher.
 */
package app.shop.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.activity.LogisticsActivity;

import java.util.List;

import app.network.ResponseObserver;
import app.ui.state.EmptyStateLayout;
import app.ui.state.ErrorStateLayout;

/**
 * 请求物流信息回调
 */
public class LogisticsCallback extends ResponseObserver {

    private final LogisticsActivity activity;

    public LogisticsCallback(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity entity = (BaseEntity) result;
        // Null data and an empty list are both treated as having no traces and lead to the empty
        // layout.
        if (entity.getData() != null && ((List) entity.getData()).size() > 0) {
            // The content state is shown first, then showTraces fills it with the returned list.
            activity.scrollWatcher.showSuccess();
            LogisticsActivity.showTraces(activity, (List) entity.getData());
        } else {
            activity.scrollWatcher.showCallback(EmptyStateLayout.class);
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity entity) {
        super.onHandlerExcessive(entity);
        // The base handling runs first, then the page shows the error layout.
        activity.scrollWatcher.showCallback(ErrorStateLayout.class);
    }
}
