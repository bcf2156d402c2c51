/*
 * Subtracts the current user's pending friend applications from the launch badge, then zeroes that
 * count and saves the user through the message DAO, returning the DAO's update result.
 */
package app.chat.listener2;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.bean.LanuchBadgeMessage;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class ClearFriendApplysTask implements Callable<Integer> {

    public final FriendBookFragment owner;

    public ClearFriendApplysTask(FriendBookFragment friendBookFragment) {
        owner = friendBookFragment;
    }

    @Override
    public Integer call() throws Exception {
        final User user = CommonEntity.getInstance().getUser();
        // The delta is read before the reset below, so five pending applications post -5; posting
        // after setFriendApplys(0) would send 0.
        EventBus.getDefault().post(new LanuchBadgeMessage(
                3,
                0 - user.getFriendApplys() // 获取要减少的新朋友数
        ));
        user.setFriendApplys(0);
        UserDatabase.getInstance().getMessageDao().updateUser(user);
        return UserDatabase.getInstance().getMessageDao().updateUser(user);
    }

}
