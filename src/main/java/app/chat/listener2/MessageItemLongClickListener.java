/*
 * Hands long presses on message row sub-views to the presenter's onItemClick. Its result is
 * returned as whether the press was consumed.
 */
package app.chat.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

public class MessageItemLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    public final BaseChatFragment messageFragment;

    public MessageItemLongClickListener(BaseChatFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires this listener to be set only on a MessageAdapter.
        return messageFragment.mMessageMainPresenter.onItemClick((MessageAdapter) adapter, view, position);
    }
}
