/*
 * A Callable that sets the status of every stored user to 0 and writes them all back in one bulk
 * update, returning the DAO's update result as an Integer.
 */
package app.ui.callback;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import java.util.List;
import java.util.concurrent.Callable;

public class ClearUserStatusTask implements Callable<Integer> {

    public final SettingActivity activity;

    public ClearUserStatusTask(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads all users, sets each status to 0 in memory, then passes the whole list to update in
     * one call, so an empty table leads to an empty update. Any exception from the DAO goes to the
     * caller.
     */
    @Override
    public Integer call() throws Exception {
        List<User> array = UserDatabase.getInstance().getMessageDao().getAll();
        for (User user : array) {
            user.setStatus(0);
        }
        return UserDatabase.getInstance().getMessageDao().update(array);
    }

}
