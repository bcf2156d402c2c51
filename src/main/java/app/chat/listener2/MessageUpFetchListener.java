/*
 * When the message list reaches its top, marks the adapter as up-fetching and then asks the
 * presenter for older history, so the flag is set before the request starts.
 */
package app.chat.listener2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import timber.log.Timber;

public class MessageUpFetchListener implements BaseQuickAdapter.UpFetchListener {
    public final BaseChatFragment owner;

    public MessageUpFetchListener(BaseChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUpFetch() {
        Timber.d("消息列表 upFetch 触发");
        owner.mMessageAdapter.setUpFetching(true);
        owner.mMessageMainPresenter.loadMoreHistory();
    }
}
