/*
 * Finds the loaded message whose id equals the relation number of the record's message. It
 * rewrites that message in place with the record's command, content type, content and parsed
 * content, and returns its index.
 */
package app.chat.session;

import com.nordelor.common.entity.ContentMessage;

import app.im.message.MessageRecord;
import app.util2.StringUtils;

import java.util.concurrent.Callable;

public class UpdateMessageTask implements Callable<Integer> {

    public final ChatSessionPresenter panel;
    public final MessageRecord relationInfo;

    public UpdateMessageTask (ChatSessionPresenter panel, MessageRecord relationInfo) {
        this.panel = panel;
        this.relationInfo = relationInfo;
    }

    @Override
    public Integer call () throws Exception {
        int j;
        // The search runs from the newest end and stops at the first match. When nothing matches,
        // the loop leaves j at -1, which is returned.
        for (j = panel.messages.size() - 1; j >= 0; j--) {
            ContentMessage messageItem = panel.messages.get(j);
            if (StringUtils.isEqual(messageItem. getMsgId(),
                    relationInfo.getContentMessage().getRelationNo())) {
                messageItem.setCmd(relationInfo.getMsgType());
                // The old content is saved into ext before content is overwritten two lines below;
                // in the reverse order, ext would hold the new content.
                messageItem.setExt(messageItem.getContent());
                messageItem.setContentType(relationInfo.getContentType());
                messageItem.setContent(relationInfo.getContentJson());
                messageItem.setGsonContent(relationInfo.getContentMessage());
                break;
            }
        }

        return j;
    }
}
