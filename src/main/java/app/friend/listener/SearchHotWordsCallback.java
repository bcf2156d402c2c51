/*
 * Fills SearchAllActivity's hot-search area from the list of words in the response. It shows the
 * area and adds one tag per word, or hides the area when the response or its list is missing.
 */
package app.friend.listener;

import android.view.View;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.solsanix.im.R;

import app.network.ResponseObserver;

import java.util.List;

public class SearchHotWordsCallback extends ResponseObserver {
    public final SearchAllActivity activity;

    public SearchHotWordsCallback(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity<List<String>> data = (BaseEntity<List<String>>) result;
        // An empty list still shows the area, just with no tags.
        if (data != null && data.getData() != null) {
            activity.mLlSearchHot.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getData().size(); i++) {
                // Colour follows rank: index 0 gets red, 1 gets color_ff6000, 2 gets color_FF910F,
                // and every later word gets gray_33.
                SearchAllActivity.addHotTag(activity,
                        data.getData().get(i),
                        i == 0 ? R.color.red : i == 1 ? R.color.color_ff6000 : i == 2 ? R.color.color_FF910F : R.color.gray_33,
                        activity.mLlSearchHot
                );
            }
        } else {
            activity.mLlSearchHot.setVisibility(View.GONE);
        }
    }
}
