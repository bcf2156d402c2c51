/*
 * Runnable that writes a new display name into the current user held by CommonEntity, then
 * persists that user through the Room DAO.
 */
package app.ui.callback;

import android.content.Intent;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

public class UserDetailSaveNameTask implements Runnable {
    public final UserDetailActivity activity;
    public final Intent intent;

    public UserDetailSaveNameTask(UserDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // 存入数据库中的是个人的详细资料
        User user = CommonEntity.getInstance().getUser();
        // 此处可更新数据库
        user.setName(intent.getStringExtra("keyData"));
        // The cached object itself was changed, so memory and database now hold the same name.
        UserDatabase.getInstance().getMessageDao().update(user);
    }
}
