package app.friend.listener;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;

/**
 * Searches the local contacts, groups and message history on every edit of the search field and
 * shows the results through SearchResultConsumer2.
 */
public class SearchActivityTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchActivityTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            activity.presenter.searchByKeyword(s.toString()).subscribe(new SearchResultConsumer2(this));
        }
    }
}
