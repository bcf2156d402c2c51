/*
 * On a successful comment submission, shows a success toast and closes the comment screen.
 */
package app.shop.listener;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.MyOrderCommentActivity;

public class MyOrderCommentSubmitHandler extends ResponseObserver {
    public final MyOrderCommentActivity activity;

    public MyOrderCommentSubmitHandler(MyOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        ToastUtils.show(R.string.shop_comment_success);
        // The screen closes without setting a result, so the caller receives no result code from
        // here.
        activity.finish();
    }
}
