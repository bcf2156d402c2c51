/*
 * Binds an outgoing file row. It handles the selection checkbox, the file name, the sender avatar,
 * send-status indicators, an optional circular download-progress view and an icon chosen by file
 * extension. All of these come from the message's file entity, its status report and the shared
 * selection state. Long-press works only on the name text. Taps on the avatar, error icon, file
 * block and row are reported to the adapter.
 */
package app.chat.message.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.chat.utils.view.CirclePercentView;

import app.image.ImageLoader;

public class MeFileProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    /**
     * Shared with the adapter and read at each bind for select mode and the selected positions.
     */
    public MessageAdapter.SelectionState adapter;

    public MeFileProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage data, int position) {
        if (adapter.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            if (adapter.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }
        // Long-press is registered only on the file-name text. The other four views report plain
        // clicks through the adapter's child-click callback.
        helper.addOnLongClickListener(R.id.tv_message).addOnClickListener(R.id.civ_user_icon, R.id.iv_message_error, R.id.ll_file_content, R.id.message_layout).setText(R.id.tv_message, data.getFileEntity().getName());

        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));
        // A downLoading status matches none of these cases, so it leaves the spinner and error
        // icon unchanged.
        switch (MessageStatusEnum.getMessageStatusEnum(data.getStatusReport())) {
            case error:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, true);
                break;
            case success:
                helper.setGone(R.id.pb_message_loading, false).setGone(R.id.iv_message_error, false);
                break;
            case sendingOrPushing:
                helper.setGone(R.id.pb_message_loading, true).setGone(R.id.iv_message_error, false);
                break;
        }
        // This is a second switch on the same status. Only downLoading shows the progress circle
        // and fills it with the entity's percent. Every other status, including the three handled
        // above, hides it.
        switch (MessageStatusEnum.getMessageStatusEnum(data.getStatusReport())) {
            case downLoading:
                helper.setGone(R.id.cpv_file_load, true);
                ((CirclePercentView) helper.getView(R.id.cpv_file_load)).setCurPercent(data.getFileEntity().getPercent());
                break;
            default:
                helper.setGone(R.id.cpv_file_load, false);
                break;
        }
        // The suffix check is case-sensitive. "plan.docx" gets the Word icon, "plan.xls" gets the
        // Excel icon, and "PLAN.DOCX" falls through to the unknown-file icon.
        String str = data.getFileEntity().getName();
        if (str.endsWith("doc") || str.endsWith("docx")) {
            helper.setImageResource(R.id.iv_file_icon, R.drawable.chat_send_word_files_icon);
        } else if (str.endsWith("xls") || str.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_file_icon, R.drawable.chat_send_excel_files_icon);
        } else {
            helper.setImageResource(R.id.iv_file_icon, R.drawable.chat_send_unknow_files_icon);
        }
    }

    @Override
    public int viewType() {
        return MessageUiEnum.me_file.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_file;
    }
}
