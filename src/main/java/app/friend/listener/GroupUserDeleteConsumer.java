/*
 * RxJava consumer that deletes one member from the locally stored group users. The row is keyed by
 * the logged-in user's id, the group number held by SelectUserActivity and the member's user
 * number. Afterwards it logs the member's nickname.
 */
package app.friend.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class GroupUserDeleteConsumer implements Consumer<FriendEntity> {

    public final SelectUserActivity activity;

    public GroupUserDeleteConsumer(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(FriendEntity v) throws Exception {
        // 删除某个群聊的用户
        UserDatabase.getInstance().getFriendDetailsDao().deleteGroupUser(CommonEntity.getInstance().getUser().getId(),
                SelectUserActivity.getGroupNo(activity), v.getUserNo());

        Timber.d("删除群用户信息nickName=%s", v.getNickName());
    }
}
