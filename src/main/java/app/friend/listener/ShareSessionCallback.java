/*
 * Confirm callback for sharing to one chosen session. When the dialog is confirmed, it shares to
 * the session entity captured when the callback was built.
 */
package app.friend.listener;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;

import app.view.ShareSessionListener;

public class ShareSessionCallback implements ShareSessionListener {
    public final ShareUserActivity activity;
    public final SessionEntity entity;

    public ShareSessionCallback(ShareUserActivity activity, SessionEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onConfirm(String messageContent) {
        ShareUserActivity.shareToSessionEntity(activity, entity);
    }
}
