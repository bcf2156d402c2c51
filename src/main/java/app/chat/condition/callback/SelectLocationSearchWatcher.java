/*
 * Restarts the location search on every edit of the search box. It stores the keyword and shows
 * the clear icon only when there is text. It then sets the loading-more flag, resets the page
 * index to 0 and searches, or shows a toast when no longitude is known.
 */
package app.chat.condition.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.condition.SelectLocationActivity;
import com.solsanix.im.R;

import app.util2.StringUtils;
import app.util2.ToastUtils;

public class SelectLocationSearchWatcher implements TextWatcher {
    public final SelectLocationActivity activity;

    public SelectLocationSearchWatcher(SelectLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text is used, so the before and during hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(s)) {
            SelectLocationActivity.setKeyword(activity, "");
            // INVISIBLE keeps the icon's space in the layout, so the box does not shift as text
            // comes and goes.
            activity.mIvLocationClear.setVisibility(View.INVISIBLE);
        } else {
            activity.mIvLocationClear.setVisibility(View.VISIBLE);
        }
        SelectLocationActivity.setKeyword(activity, s.toString());
        SelectLocationActivity.setLoadingMore(activity, true);
        // Page 0 with the flag set to true starts a fresh search. SelectLocationLoadMoreListener
        // instead sets the flag to false and advances the page.
        SelectLocationActivity.setPageIndex(activity, 0);
        if (CommonEntity.getInstance().getLocationEntity().getLng() != null) {
            activity.searchLocation();
        } else {
            ToastUtils.show(R.string.error_no_get_location);
        }
    }
}
