/*
 * After a comment is posted, finds the moment in FriendCircleActivity's adapter whose momentNo
 * matches the one given at construction. It raises that moment's comment count by one, redraws
 * only that row, and then dismisses the loading dialog.
 */
package app.friend.listener;

import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import app.network.ResponseObserver;
import app.util2.StringUtils;

public class FriendCircleCommentCallback extends ResponseObserver {

    public final FriendCircleActivity activity;
    public final String momentNo;

    public FriendCircleCommentCallback(FriendCircleActivity friendCircleActivity, String str) {
        this.activity = friendCircleActivity;
        this.momentNo = str;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // Linear scan that stops at the first match; if no item matches, no count changes, but the
        // dialog is still dismissed.
        for (int i = 0; i < FriendCircleActivity.getAdapter(activity).getData().size(); i++) {
            FriendCircleBean item = FriendCircleActivity.getAdapter(activity).getItem(i);
            if (StringUtils.isEqual(item.getMomentNo(), momentNo)) {
                item.setCommentCount(item.getCommentCount() + 1);
                FriendCircleActivity.getAdapter(activity).refreshNotifyItemChanged(i);
                break;
            }
        }
        FriendCircleActivity.getLoadingDialog(activity).dismiss();
    }
}
