/*
 * Runs a search-more query after every edit of the search text. It writes the text into the
 * activity's search bundle and subscribes SearchResultConsumer to the presenter's result stream.
 * It then passes the same text to deliverSearchResult.
 */
package app.friend.listener;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;

public class SearchTextWatcher2 implements TextWatcher {
    public final SearchMoreActivity activity;

    public SearchTextWatcher2(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged does anything; the other two callbacks are empty.
        if (s != null) {
            // The bundle must hold the new text before searchMore reads it.
            activity.searchBundle.setSearch(s.toString());
            SearchMoreActivity.getPresenter(activity).searchMore(activity.searchBundle)
                    .subscribe(new SearchResultConsumer(this));
            SearchMoreActivity.deliverSearchResult(activity, s.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
