/*
 * Runnable that shows the soft keyboard for the search screen's input field when run. Because it
 * touches a view, it has to run on the main thread.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;

import app.keyboard.KeyboardUtils;

public class SearchFocusRunnable implements Runnable {

    public final SearchActivity activity;

    public SearchFocusRunnable(SearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.showSoftInput(activity.mEtSearch);

    }
}
