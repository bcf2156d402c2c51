/*
 * Maps chat popup menu items to presenter actions, except the more item, which switches the
 * fragment into multi-select. The ids go by the code: transmit calls onForwardClick, while forward
 * calls buildCancelMessage.
 */
package app.chat.listener2;

import android.view.MenuItem;

import com.solsanix.chat.R;

public class MessageMenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final BaseChatFragment messageFragment;

    public MessageMenuItemClickListener(BaseChatFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.delete:
                messageFragment.mMessageMainPresenter.confirmDeleteSession();
                break;
            case R.id.transmit:
                messageFragment.mMessageMainPresenter.onForwardClick();
                break;
            case R.id.copy:
                messageFragment.mMessageMainPresenter.onCopyClick();
                break;
            case R.id.forward: //聊天菜单撤回消息
                messageFragment.mMessageMainPresenter.buildCancelMessage();
                break;
            case R.id.more: //聊天菜单多选
                messageFragment.refreshMoreSelect(true);
                break;
        }
        // Returns false for every item, including handled ones, so no click is reported as
        // consumed.
        return false;
    }
}
