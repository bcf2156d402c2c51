/*
 * Binds a received video message row. convert shows the nickname and checkbox according to the
 * shared SelectionState, registers tap targets, and loads the avatar and a rounded video
 * thumbnail.
 */
package app.chat.message.provider;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;
import app.util2.CommonUtils;

public class VideoItemProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {
    public final MessageAdapter.SelectionState selection;

    public VideoItemProvider(MessageAdapter.SelectionState selectionState) {
        this.selection = selectionState;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(final BaseViewHolder helper, ContentMessage item, int position) {

        // In editable mode the nickname is shown and filled; otherwise it is removed from layout.
        if (selection.isEditable()) {
            helper.setGone(R.id.tv_nick_name, true).setText(R.id.tv_nick_name, item.getNickName());
        } else {
            helper.setGone(R.id.tv_nick_name, false);
        }

        if (selection.isSelectMode()) {
            helper.setGone(R.id.cb_select, true);
            // Setting the checkbox in both branches clears a recycled row's previous check;
            // positions not in the map read as false.
            if (selection.getSelectedItems().get(position, false)) {
                helper.setChecked(R.id.cb_select, true);
            } else {
                helper.setChecked(R.id.cb_select, false);
            }
        } else {
            helper.setGone(R.id.cb_select, false);
        }

        // Taps on the avatar, the thumbnail and the bubble all reach the adapter's child-click
        // listener; no long-press is registered here.
        helper.addOnClickListener(R.id.civ_user_icon,
                R.id.iv_video_image, R.id.message_layout, R.id.iv_video_image);
        ImageLoader.loadAvatar(mContext,
                item.getHeadpicImg(),
                helper.getView(R.id.civ_user_icon));
        // The thumbnail URL comes from the file entity, and the corner radius is computed from 6
        // by dpToPx on each bind.
        ImageLoader.loadRoundedImage(mContext,
                item.getFileEntity().getThumbnailUrl(),
                (ImageView) helper.getView(R.id.iv_video_image),
                CommonUtils.dpToPx(mContext, 6));

    }

    @Override
    public int viewType() {
        // The ordinal of other_video is the view type that routes rows here; reordering the enum
        // changes it.
        return MessageUiEnum.other_video.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_other_video;
    }
}
