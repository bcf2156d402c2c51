/*
 * Opens the soft keyboard on SearchSomeActivity's mEtSearch field when run, so the call can be
 * posted or delayed through a Handler or View.
 */
package app.shop.listener;

import com.solsanix.shop.activity.SearchSomeActivity;

import app.keyboard.KeyboardUtils;

public class SearchKeyboardShowRunnable implements Runnable {
    public final SearchSomeActivity activity;

    public SearchKeyboardShowRunnable(SearchSomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.showSoftInput(activity.mEtSearch);
    }
}
