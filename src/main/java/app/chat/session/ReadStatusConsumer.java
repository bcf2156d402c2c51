package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;

import io.reactivex.functions.Consumer;

// 将数据库中该消息的状态更新为 1
public class ReadStatusConsumer implements Consumer<String> {

    public final VoicePlayPresenter presenter;

    public ReadStatusConsumer(VoicePlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String messageSeq) throws Exception {
        // Status 1 is the value VoicePlayPresenter sets on the in-memory message when a received
        // voice starts.
        UserDatabase.getInstance().getGroupUserDao().updateReadStatus(CommonEntity.getInstance().getUser().getId(), messageSeq, 1);
    }
}
