/*
 * Runs a search in SearchSomeActivity's content fragment when the keyboard's search action fires,
 * passing the current text of mEtSearch.
 */
package app.shop.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solsanix.shop.activity.SearchSomeActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchSomeActivity activity;

    public SearchEditorActionListener(SearchSomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView t, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // With no content fragment the search action is dropped rather than throwing a
            // NullPointerException.
            if (SearchSomeActivity.accessContentFragment(activity) != null)
                SearchSomeActivity.accessContentFragment(activity).onSearch(activity.mEtSearch.getText().toString());
        }
        // Returning false reports the action as not consumed, letting TextView apply its default
        // handling.
        return false;
    }
}
