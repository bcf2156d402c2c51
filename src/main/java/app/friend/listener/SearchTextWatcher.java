/*
 * Watches SearchAllActivity's search text. Once the text becomes empty, it hides the tab layout,
 * result pager and divider, and shows the hot and history panel, which is the same state an empty
 * search action produces.
 */
package app.friend.listener;

import android.text.Editable;
import android.view.View;

import app.view.SimpleTextWatcher;
import app.util2.StringUtils;

import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;

public class SearchTextWatcher extends SimpleTextWatcher {
    public final SearchAllActivity activity;

    public SearchTextWatcher(SearchAllActivity searchAllActivity) {
        super();
        this.activity = searchAllActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Typing non-empty text leaves the views as they are.
        if (StringUtils.isEmpty(editable)) {
            activity.mTabLayoutSearch.setVisibility(View.INVISIBLE);
            activity.mVpSearchContent.setVisibility(View.INVISIBLE);
            activity.mVLine.setVisibility(View.INVISIBLE);
            activity.mLlSearchHotHistory.setVisibility(View.VISIBLE);
        }
    }
}
