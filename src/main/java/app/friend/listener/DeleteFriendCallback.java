/*
 * Runs after a friend deletion succeeds. It posts two EventBus events keyed by the removed user's
 * number, then unwinds the activity stack back to MainActivity.
 */
package app.friend.listener;

import com.solsanix.chat.bean.DeleteSessionMessage;
import com.solsanix.chat.bean.FriendDeleteMessage;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.network.ResponseObserver;
import app.util2.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public class DeleteFriendCallback extends ResponseObserver {
    public final FriendDetailActivity activity;
    public final String userNo;

    public DeleteFriendCallback(FriendDetailActivity activity, String userNo) {
        this.activity = activity;
        this.userNo = userNo;
    }

    @Override
    public void onHandleSuccess(Object data) {
        // Both events carry the userNo given to the constructor. They are posted before the stack
        // is unwound.
        EventBus.getDefault().post(new DeleteSessionMessage(userNo));
        EventBus.getDefault().post(new FriendDeleteMessage(userNo));
        ActivityStack.getInstance().finishAboveClass(MainActivity.class, false);
    }
}
