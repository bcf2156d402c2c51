/*
 * Adds one to the current user's pending friend-application count, saves the user through the
 * message DAO, and returns the new count.
 */
package app.chat.listener2;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;

import java.util.concurrent.Callable;

public class IncrementFriendApplysTask implements Callable<Integer> {

    public final FriendBookFragment owner;

    public IncrementFriendApplysTask(FriendBookFragment friendBookFragment) {
        owner = friendBookFragment;
    }

    @Override
    public Integer call() throws Exception {
        final User user = CommonEntity.getInstance().getUser();


        user.setFriendApplys(user.getFriendApplys() + 1);

        // The count is saved before returning. The return value comes from the in-memory user, so
        // 2 becomes 3.
        UserDatabase.getInstance().getMessageDao().updateUser(user);
        return user.getFriendApplys();
    }

}
