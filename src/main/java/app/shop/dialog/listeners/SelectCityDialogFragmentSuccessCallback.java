/*
 * Response observer for the city request. A successful response's data list goes to the fragment
 * for display, and an excessive-status response switches the fragment's loader to
 * ErrorStateLayout.
 */
package app.shop.dialog.listeners;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.shop.custom.SelectCityDialogFragment;

import java.util.List;

import app.network.ResponseObserver;
import app.ui.state.ErrorStateLayout;

public class SelectCityDialogFragmentSuccessCallback extends ResponseObserver {
    public final SelectCityDialogFragment fragment;

    public SelectCityDialogFragmentSuccessCallback(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // The payload must be a BaseEntity, or this cast throws ClassCastException.
        BaseEntity javaBean = (BaseEntity) obj;

        // Null data leaves the shown list and the load state as they were.
        if (javaBean.getData() != null) {
            SelectCityDialogFragment.showCities(fragment, (List) javaBean.getData());
        }
    }

    @Override
    public void onHandlerExcessive(BaseEntity javaBean) {
        // The parent's handling runs before the error view is shown.
        super.onHandlerExcessive(javaBean);
        SelectCityDialogFragment.getLoader(fragment).showCallback(ErrorStateLayout.class);
    }
}
