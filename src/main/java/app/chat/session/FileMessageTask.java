package app.chat.session;

import android.annotation.SuppressLint;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;

import app.util2.StringUtils;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * For each uploaded file, finds its message by seq, fills in the file data, updates the database
 * row, then refreshes the message in the view.
 */
public class FileMessageTask implements Callable<Integer> {

    public final ChatPresenter presenter;
    public final List fileEntities;
    public final List localPaths;
    public final List messages;
    public final int contentType;
    public final Long sessionId;

    public FileMessageTask(ChatPresenter presenter, List fileEntities, List localPaths, List messages, int contentType, Long sessionId) {
        this.presenter = presenter;
        this.fileEntities = fileEntities;
        this.localPaths = localPaths;
        this.messages = messages;
        this.contentType = contentType;
        this.sessionId = sessionId;
    }

    @SuppressLint("CheckResult")
    @Override
    public Integer call() throws Exception {
        for (int i = 0; i < fileEntities.size(); i++) {
            ContentMessage sendMessage = null;
            // localPaths holds message seqs paired by index with fileEntities. It needs at least
            // as many entries as fileEntities.
            String seq = (String) localPaths.get(i);
            FileEntity fileEntity = (FileEntity) fileEntities.get(i);
            // Searched newest first, so the last message in the list with this seq is the one
            // used.
            for (int j = messages.size()-1; j >= 0; j--) {
                if (StringUtils.isEqual(((ContentMessage)messages.get(j)).getSeq(), seq)) {
                    sendMessage = (ContentMessage) messages.get(j);
                    ChatPresenter.fillFileMessage(presenter, MessageContentType.getMsgContentType(contentType), fileEntity, sendMessage, sessionId);
                    UserDatabase.getInstance().getGroupUserDao().updateMessage(sendMessage);
                    break;
                }
            }
            // When the message is no longer in the list, it is loaded from the database by the
            // current user's id and seq, then filled and updated the same way.
            if (sendMessage == null) {
                sendMessage = UserDatabase.getInstance().getGroupUserDao().queryMessage(CommonEntity.getInstance().getUser().getId(), seq);
                ChatPresenter.fillFileMessage(presenter, MessageContentType.getMsgContentType(contentType), fileEntity, sendMessage, sessionId);
                UserDatabase.getInstance().getGroupUserDao().updateMessage(sendMessage);
            }
            // Runs for every file, whichever branch found the message.
            ChatPresenter.refreshMessage(presenter, sendMessage);
        }
        // Always returns 1.
        return 1;
    }
}
