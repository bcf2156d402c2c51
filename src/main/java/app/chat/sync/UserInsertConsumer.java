/*
 * Inserts each user it receives through the message DAO; a failing insert throws out of accept to
 * the RxJava caller.
 */
package app.chat.sync;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;

import io.reactivex.functions.Consumer;

public final class UserInsertConsumer implements Consumer<User> {
    @Override
    public void accept(User user) throws Exception {
        UserDatabase.getInstance().getMessageDao().insertUser(user);
    }
}
