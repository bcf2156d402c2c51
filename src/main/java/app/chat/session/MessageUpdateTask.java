package app.chat.session;

import com.nordelor.common.entity.ContentMessage;

import app.im.message.MessageRecord;
import app.util2.StringUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class MessageUpdateTask implements Callable<Integer> {

    public final ChatPresenter presenter;
    public final List messages;
    public final MessageRecord update;

    public MessageUpdateTask(ChatPresenter presenter, List messages, MessageRecord update) {
        this.presenter = presenter;
        this.messages = messages;
        this.update = update;
    }

    @Override
    public Integer call() throws Exception {
        int position;
        // Searches newest to oldest for the message whose msgId equals the update's relationNo.
        // Only that first match is changed.
        for (position = messages.size()-1; position >= 0; position --) {
            ContentMessage message = (ContentMessage) messages.get(position);
            if (StringUtils.isEqual(message.getMsgId(), update.getContentMessage().getRelationNo())) {
                // 原内容存入 ext, 换成新的消息内容
                message.setCmd(update.getMsgType());
                // This must run before setContent, otherwise ext would receive the new content.
                message.setExt(message.getContent());
                message.setContentType(update.getContentType());
                message.setContent(update.getContentJson());
                message.setGsonContent(update.getContentMessage());

                break;
            }
        }
        // Returns the matched index, or -1 when nothing matched.
        return position;
    }
}
