/*
 * Binds a received row that shares a commodity. Besides the common avatar, nickname and selection
 * handling driven by the shared SelectionState, convert parses the message content into a
 * ContentShareCommodityEntity and shows its title, text and preview image.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ContentShareCommodityEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

public class ShareCommodityItemProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState selection;

    public ShareCommodityItemProvider(MessageAdapter.SelectionState selectionState) {
        this.selection = selectionState;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {
        helper.addOnClickListener(R.id.civ_user_icon, R.id.message_layout);
        ImageLoader.loadAvatar(mContext,
                item.getHeadpicImg(),
                helper.getView(R.id.civ_user_icon));
        // In editable mode the nickname view is shown and filled; otherwise setGone removes it
        // from layout.
        if (selection.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, item.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }

        if (selection.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            // Both branches set the checkbox because recycled views keep old state; positions
            // missing from the selection map read as false.
            if (selection.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }

        // The content JSON is parsed again on every bind, so anything that changes the message
        // content changes what this row shows.
        ContentShareCommodityEntity fileEntity = item.getGsonContent(ContentShareCommodityEntity.class);
        helper.setText(R.id.tv_share_context, fileEntity.getContent())
                .setText(R.id.tv_share_title, fileEntity.getTitle())
                .addOnClickListener(R.id.iv_share_image, R.id.cl_share_commodity_content);
        ImageLoader.loadChatImage(mContext,
                fileEntity.getAbbrImg(),
                helper.getView(R.id.iv_share_image));
    }

    @Override
    public int viewType() {
        // The ordinal ties this provider to one row type; reordering MessageUiEnum constants
        // changes the number that is matched.
        return MessageUiEnum.other_share_commodity.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_share_commodity;
    }
}
