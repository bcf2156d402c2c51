/*
 * Binds a received plain text message row. convert sets the message text and avatar, registers tap
 * and long-press targets, and shows the nickname and selection checkbox according to the
 * SelectionState shared with the adapter.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;
import app.util2.CommonUtils;

public class TextItemProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState selection;

    public TextItemProvider(MessageAdapter.SelectionState selectionState) {
        this.selection = selectionState;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {
        // Taps on the avatar and bubble go to the adapter's click listener; long-press is
        // registered only on the text itself.
        helper.addOnClickListener(R.id.civ_user_icon,
                R.id.message_layout)
                .addOnLongClickListener(R.id.tv_message);

        String content = item.getContent();
        CommonUtils.identityText(content);
        // The text view receives the content string exactly as stored on the message.
        helper.setText(R.id.tv_message, content);
        ImageLoader.loadAvatar(mContext,
                item.getHeadpicImg(),
                helper.getView(R.id.civ_user_icon));
        if (selection.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, item.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }

        if (selection.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            // Positions missing from the selection map count as unselected; both branches set the
            // box so recycled rows don't keep an old check.
            if (selection.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }
    }

    @Override
    public int viewType() {
        // This ordinal is the view type the adapter uses to route rows here, so it depends on
        // MessageUiEnum's declaration order.
        return MessageUiEnum.other_text.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_text;
    }
}
