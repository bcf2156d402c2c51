/*
 * Handles the keyboard's search action in SearchAllActivity. A non-empty query is recorded in the
 * in-memory history and as a history tag, saved as JSON under a key suffixed with the current user
 * number, searched, and the keyboard is hidden.
 */
package app.friend.listener;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.keyboard.KeyboardUtils;
import app.util2.SpUtil;
import app.util2.StringUtils;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.google.gson.Gson;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchAllActivity activity;

    public SearchEditorActionListener(SearchAllActivity searchAllActivity) {
        this.activity = searchAllActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty query hides the tabs, result pager and divider, and shows the hot and
            // history panel.
            if (StringUtils.isEmpty((Object) view.getText().toString())) {
                activity.mTabLayoutSearch.setVisibility(View.INVISIBLE);
                activity.mVpSearchContent.setVisibility(View.INVISIBLE);
                activity.mVLine.setVisibility(View.INVISIBLE);
                activity.mLlSearchHotHistory.setVisibility(View.VISIBLE);
            } else {
                // The oldest entry is dropped only when more than five are stored. A list of 5
                // grows to 6, and a list of 6 drops to 5 and then returns to 6, so it settles at
                // six. A repeated query is stored again as a new entry.
                if (SearchAllActivity.getSearchHistory(activity).size() > 5) {
                    SearchAllActivity.getSearchHistory(activity).remove(0);
                }
                SearchAllActivity.getSearchHistory(activity).add(view.getText().toString());
                SearchAllActivity.addHistoryTag(activity,view.getText().toString());
                SpUtil.putString(SearchAllActivity.getContext(activity), "sp_search_history" + CommonEntity.getInstance().getUserNo(), new Gson().toJson(SearchAllActivity.getSearchHistory(activity)));
                SearchAllActivity.startSearch(activity, view.getText().toString());
                KeyboardUtils.hideSoftInput(SearchAllActivity.getActivity(activity));
            }
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }
}
