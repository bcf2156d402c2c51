package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.ContentMessage;

import java.util.concurrent.Callable;

public class MessageInsertTask implements Callable<Long> {

    public final ChatPresenter presenter;
    public final ContentMessage message;

    public MessageInsertTask(ChatPresenter presenter, ContentMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Long call() throws Exception{
        // 消息插入数据库
        return UserDatabase.getInstance().getGroupUserDao().insertMessage(message);
    }

}
