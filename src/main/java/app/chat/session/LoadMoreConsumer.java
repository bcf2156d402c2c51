/*
 * Applies a page of older messages loaded by pulling down. The list is passed to the view,
 * pull-to-fetch is switched back on, and the view's load-more state is ended using the presenter's
 * hasMore flag.
 */
package app.chat.session;

import com.nordelor.common.entity.ContentMessage;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class LoadMoreConsumer implements Consumer<List<ContentMessage>> {

    public final ChatSessionPresenter panel;

    public LoadMoreConsumer (ChatSessionPresenter panel) {
        this.panel = panel;
    }

    @Override
    public void accept (List<ContentMessage> contentMessages) throws Exception {
        ChatSessionPresenter. getChatView(panel).onAddMessageItems(-1, contentMessages);//更多聊天记录
        Timber.d("下拉加载开关%s", true);
        ChatSessionPresenter. getChatView(panel).onSetUpFetchEnable(true);

        // The flag is passed straight through: true when more history remains, false otherwise.
        if (ChatSessionPresenter.isHasMore(panel)) {
            ChatSessionPresenter. getChatView(panel).onLoadMoreEnd(true);
        } else {
            ChatSessionPresenter. getChatView(panel).onLoadMoreEnd(false);
        }
    }
}
