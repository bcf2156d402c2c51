/*
 * Binds a received file message row in the chat list. The adapter library calls convert for each
 * row of this provider's view type, and convert fills the file name, avatar, nickname, selection
 * checkbox, download progress ring and a file-type icon, using the SelectionState it shares with
 * the adapter.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.chat.utils.view.CirclePercentView;

import app.image.ImageLoader;

public class FileItemProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState selection;

    public FileItemProvider(MessageAdapter.SelectionState selectionState) {
        this.selection = selectionState;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {
        // These ids send taps on the avatar, the file body and the whole bubble to the adapter's
        // child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.civ_user_icon,
                R.id.ll_file_content,
                R.id.message_layout)
                .setText(R.id.tv_message, item.getFileEntity().getName());

        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), helper.getView(R.id.civ_user_icon));
        // setGone with true shows the view and with false removes it from layout, so outside
        // editable mode the nickname takes no space.
        if (selection.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, item.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }

        if (selection.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            // Positions missing from the selection map read as false; both branches set the box
            // because a recycled view keeps the previous row's check.
            if (selection.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }

        // Only the downLoading status shows the ring, filled from the entity's percent; every
        // other status hides it, so a recycled row shows no stale ring.
        switch (MessageStatusEnum.getMessageStatusEnum(item.getStatusReport())) {
            case downLoading: {
                helper.setGone(R.id.cpv_file_load, true);
                CirclePercentView cpvLoad = helper.getView(R.id.cpv_file_load);
                cpvLoad.setCurPercent(item.getFileEntity().getPercent());
                break;
            }
            default: {
                helper.setGone(R.id.cpv_file_load, false);
                break;
            }
        }

        String url = item.getFileEntity().getUrl();
        // Matched by case-sensitive suffix: report.docx gets the Word icon, while sheet.XLSX falls
        // through to the unknown-file icon.
        if (url.endsWith("doc") || url.endsWith("docx")) {
            helper.setImageResource(R.id.iv_file_icon, R.drawable.chat_send_word_files_icon);
        } else if (url.endsWith("xls") || url.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_file_icon, R.drawable.chat_send_excel_files_icon);
        } else {
            helper.setImageResource(R.id.iv_file_icon, R.drawable.chat_send_unknow_files_icon);
        }
    }

    @Override
    public int viewType() {
        return MessageUiEnum.other_file.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_file;
    }
}
