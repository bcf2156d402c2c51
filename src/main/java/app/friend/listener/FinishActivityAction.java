/*
 * An RxJava Action that finishes the given SelectUserActivity when it runs, so that a stream can
 * close that screen.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import io.reactivex.functions.Action;

public class FinishActivityAction implements Action {

    public final SelectUserActivity activity;

    public FinishActivityAction(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        activity.finish();
    }
}
