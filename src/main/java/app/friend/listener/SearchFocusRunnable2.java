/*
 * Runnable that opens the soft keyboard on SearchAllActivity's search field mEtSearch when run, so
 * the call can be posted for later.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;

import app.keyboard.KeyboardUtils;

public class SearchFocusRunnable2 implements Runnable {

    public final SearchAllActivity activity ;
   public SearchFocusRunnable2(SearchAllActivity searchAllActivity) {
       this.activity = searchAllActivity;
   }

   @Override
   public void run() {
       KeyboardUtils.showSoftInput(activity.mEtSearch);
   }
}
