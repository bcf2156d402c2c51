/*
 * A Runnable that jumps from one matched chat-history entry into its conversation, carrying a
 * bundle that tells the message screen where the match is.
 */
package app.chat.session;

import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchMessageBundle;
import com.solsanix.th_im_lib.bean.MessageType;

/**
 * 搜索历史记录任务
 */
public class SearchMessageTask implements Runnable {
    public final SearchPresenter presenter;

    public final String searchString;

    public final SearchHistoryEntity entity;

    public SearchMessageTask(SearchPresenter presenter, String searchString, SearchHistoryEntity entity) {
        this.presenter = presenter;
        this.searchString = searchString;
        this.entity = entity;
    }

    @Override
    public void run() {
        SearchMessageBundle bundle = new SearchMessageBundle();
        bundle.setSearchString(searchString);
        bundle.setId(entity.getId());
        bundle.setMsgId(entity.getMsgId());
        // Both dates are set one past the entry's send date: an entry sent at 1000 gives 1001 for
        // sendDate and fitSendDate.
        bundle.setSendDate(entity.getSendDate() + 1);
        bundle.setFitSendDate(entity.getSendDate() + 1);
        // Single chats go through openSessionWithBundle, which builds a session if none exists.
        // Group chats must already exist. Any other object type opens nothing.
        if (entity.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            presenter.openSessionWithBundle(entity.getSessionNo(),entity.getSessionName(), entity.getObjectType(), bundle);
        } else if (entity.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            presenter.openSessionById(entity.getSessionNo(), bundle);
        }
    }
}
