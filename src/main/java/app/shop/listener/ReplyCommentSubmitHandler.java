/*
 * On a successful reply submission, reports RESULT_OK to the caller and closes the reply screen.
 */
package app.shop.listener;

import android.app.Activity;

import app.network.ResponseObserver;

import com.solsanix.shop.activity.ReplyCommentActivity;

public class ReplyCommentSubmitHandler extends ResponseObserver {
    public final ReplyCommentActivity activity;

    public ReplyCommentSubmitHandler(ReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        // The result is set before finishing so the caller can react to the reply.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
