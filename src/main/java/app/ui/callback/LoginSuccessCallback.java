/*
 * On login success, makes the returned user the session in CommonEntity and saves the account. It
 * stores the user through a background SaveUserTask, which then checks the IM connection, and
 * passes the uid and token to LoginActivity.saveLogin.
 */
package app.ui.callback;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.LoginEntity;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;

import app.im.client.ConnectionManager;
import app.network.ResponseObserver;
import app.util2.SpUtil;
import app.util2.TaskExecutor;

/**
 * 010001 answered: the user and token become the session (kept in the user table for the next
 * start), the phone is remembered, the IM connection opens, then the live login and the main screen.
 */
public class LoginSuccessCallback extends ResponseObserver {
    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object result) {
        LoginEntity entity = (LoginEntity) ((BaseEntity) result).getData();
        User user = LoginActivity.buildUser(activity, entity);
        // The session user is set first, so later requests use the new token as their key and send
        // its userNo.
        CommonEntity.getInstance().setUser(user);
        CommonEntity.getInstance().setUserNo(user.getUserNo());
        CommonEntity.getInstance().setLanguage(entity.getLanguage());
        // The account is kept under "sp_login".
        SpUtil.putString(activity, "sp_login", user.getAccount());
        // The database insert runs on TaskExecutor, off the calling thread.
        TaskExecutor.execute(new SaveUserTask(user));
        LoginActivity.saveLogin(activity, entity.getUid(), entity.getToken());
    }

    /**
     * Stores the signed-in user as the only active one, then opens the IM connection: the user
     * carries its row id first, as the sessions and messages are stored under it.
     */
    public static class SaveUserTask implements Runnable {
        public final User user;

        public SaveUserTask(User user) {
            this.user = user;
        }

        @Override
        public void run() {
            // The row id returned by insert is narrowed to int and set on the shared user object.
            // checkConnection runs only after the insert has finished.
            user.setId(UserDatabase.getInstance().getMessageDao().insert(user).intValue());
            ConnectionManager.getInstance().checkConnection();
        }
    }
}
