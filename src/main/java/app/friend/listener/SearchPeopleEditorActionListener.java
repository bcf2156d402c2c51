/*
 * Turns the keyboard's search action in the search-people box into a search. It hides the
 * keyboard, then searches with the box's current text.
 */
package app.friend.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solsanix.chat.mvp.ui.activity.friend.SearchPeopleActivity;

public class SearchPeopleEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchPeopleActivity activity;

    public SearchPeopleEditorActionListener(SearchPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            activity.search(activity.mEtSearch.getText().toString());
            // Returning true consumes the search action. Any other action returns false, so the
            // default editor handling still runs.
            return true;
        }
        return false;
    }
}
