/*
 * Binds a received row that shares a condition post with possibly several images. convert applies
 * the SelectionState rules common to every row, parses the content into a
 * ContentShareConditionEntity, shows the first image or a placeholder, and shows an image count
 * badge only for multi-image posts.
 */
package app.chat.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ContentShareConditionEntity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;

public class ShareConditionItemProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState selection;

    public ShareConditionItemProvider(MessageAdapter.SelectionState selectionState) {
        this.selection = selectionState;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {
        helper.addOnClickListener(R.id.civ_user_icon, R.id.message_layout);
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
            // Positions absent from the selection map read as false; setting the box in both
            // branches clears a recycled row's old check.
            if (selection.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }

        // The entity comes from parsing the message content on each bind; its abbrImgList may be
        // null, which both image checks below handle.
        ContentShareConditionEntity fileEntity = item.getGsonContent(ContentShareConditionEntity.class);
        helper.setText(R.id.tv_share_context, fileEntity.getContent())
                .setText(R.id.tv_share_title, fileEntity.getTitle())
                .addOnClickListener(R.id.iv_share_image, R.id.cl_share_condition_content);
        // A null or empty list shows the loading drawable from the im module's resources instead
        // of leaving a recycled row's old picture.
        if (fileEntity.getAbbrImgList() != null && fileEntity.getAbbrImgList().size() > 0) {
            ImageLoader.loadChatImage(mContext,
                    fileEntity.getAbbrImgList().get(0),
                    helper.getView(R.id.iv_share_image));
        }else{
            helper.setImageResource(R.id.iv_share_image, com.solsanix.im.R.drawable.chat_loading_img);
        }

        // The badge appears only above one image: with 3 images it reads "3"; with 1 it is hidden.
        if (fileEntity.getAbbrImgList() != null && fileEntity.getAbbrImgList().size() > 1) {
            helper.setVisible(R.id.ll_share_image_count, true)
                    .setText(R.id.tv_share_image_count, fileEntity.getAbbrImgList().size() + "");
        } else {
            // setVisible with false makes the badge invisible, not gone, so it still keeps its
            // space in the layout.
            helper.setVisible(R.id.ll_share_image_count, false);

        }
    }

    @Override
    public int viewType() {
        // This ordinal must stay distinct from the other providers' ordinals, since it is the key
        // that selects this layout.
        return MessageUiEnum.other_share_condition.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_share_condition;
    }
}
