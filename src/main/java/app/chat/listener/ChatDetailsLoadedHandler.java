/*
 * Stores the server's chat details on the activity and derives the user's group role from the role
 * code. It then runs ChatUtils.updateSessionAsync with the session and the new details.
 * GroupRoleRefreshConsumer redraws the view on the Android main thread once that emits.
 */
package app.chat.listener;

import android.annotation.SuppressLint;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.chat.sync.ChatUtils;
import app.network.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatDetailsLoadedHandler extends ResponseObserver {
    public final ChatDetailsActivity chatActivity;

    public ChatDetailsLoadedHandler(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onHandleSuccess(Object result) {
        BaseEntity entity = (BaseEntity) result;
        // Null data returns early, so the stored details, role and session are left untouched.
        if (entity.getData() == null) {
            return;
        }
        ChatDetailsActivity.setChatDetails(chatActivity, (ChatDetailsEntity) entity.getData());

        ChatDetailsActivity.setUserRole(chatActivity,
                ChatDetailsActivity.GroupRole.fromCode(ChatDetailsActivity.getChatDetails(chatActivity).getRole()));

        // The redraw waits for the session update's emission. The returned Disposable is dropped,
        // which is why CheckResult is suppressed.
        ChatUtils.updateSessionAsync(ChatDetailsActivity.getSession(chatActivity), ChatDetailsActivity.getChatDetails(chatActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupRoleRefreshConsumer(this));
    }
}
