/*
 * Binds a received image message row. convert shows or hides the nickname and the selection
 * checkbox from the shared SelectionState, registers click and long-click targets, then loads the
 * avatar and a rounded thumbnail.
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

public class ImageItemProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState selection;

    public ImageItemProvider(MessageAdapter.SelectionState selectionState) {
        this.selection = selectionState;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {

        // In editable mode the nickname is shown and filled; otherwise it is removed from layout
        // entirely.
        if (selection.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, item.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }

        if (selection.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            // Both branches set the checkbox, because a recycled row would otherwise keep the
            // previous row's check; positions not in the map count as unselected.
            if (selection.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }


        // The image and the bubble get both click and long-click listeners, while the avatar gets
        // only a click listener.
        helper.addOnClickListener(R.id.civ_user_icon,
                R.id.iv_image,
                R.id.message_layout)
                .addOnLongClickListener(R.id.iv_image, R.id.message_layout);
        ImageLoader.loadAvatar(mContext,
                item.getHeadpicImg(), helper.getView(R.id.civ_user_icon));
        // The preview uses the file entity's thumbnail URL, not the file URL, with a radius
        // computed from 6 by dpToPx on each bind.
        ImageLoader.loadRoundedImage(mContext,
                item.getFileEntity().getThumbnailUrl(),
                helper.getView(R.id.iv_image),
                CommonUtils.dpToPx(mContext, 6));


    }

    @Override
    public int viewType() {
        return MessageUiEnum.other_image.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_image;
    }
}
