/*
 * Takes a user number and sets that member's stored group role to the plain group-user code in the
 * local friend-details table, keyed by the user held in CommonEntity and this activity's group,
 * then logs the number with the update's returned status.
 */
package app.chat.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class GroupManageRemoveUserConsumer implements Consumer<String> {
    public final GroupManageActivity activity;

    public GroupManageRemoveUserConsumer(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String param) throws Exception {
        // The update runs while the log call's arguments are evaluated, so it executes whether or
        // not logging is enabled.
        Timber.d("删除用户%s权限管理员权限:状态%s",param,
                UserDatabase.getInstance().getFriendDetailsDao().updateGroupRole( CommonEntity.
                        getInstance().getUser().getId(),GroupManageActivity.getGroupNo(activity),param,ChatDetailsActivity.GroupRole.groupUser.getCode()));
    }
}
