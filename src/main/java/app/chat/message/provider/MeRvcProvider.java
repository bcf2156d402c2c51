/*
 * Binds a chat row for a voice-call message sent by the current user. The text shown is the TRTC
 * entity's result content, next to the user's own avatar. In multi-select mode a checkbox mirrors
 * the adapter's selection state. The adapter chooses this provider through viewType and inflates
 * the layout returned by layout.
 */
package app.chat.message.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageUiEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.image.ImageLoader;
import app.util2.CommonUtils;

public class MeRvcProvider extends BaseItemProvider<ContentMessage, BaseViewHolder> {

    /**
     * Selection state is shared with the adapter and read again on every bind, so the checkbox
     * reflects the select mode and selection at the moment the row is drawn.
     */
    public final MessageAdapter.SelectionState adapter;

    public MeRvcProvider(MessageAdapter.SelectionState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMessage item, int position) {
        // Registered ids go to the adapter's item-child click listener, which decides what tapping
        // the avatar, bubble or row does.
        helper.addOnClickListener(R.id.civ_user_icon).addOnClickListener(R.id.tv_rvc_message).addOnClickListener(R.id.message_layout);
        String content = item.getTRTCEntity().getResultContent();
        CommonUtils.identityText(content);
        helper.setText(R.id.tv_rvc_message, content);
        ImageLoader.loadAvatar(mContext, CommonEntity.getInstance().getUser().getHeadpicImg(), (ImageView) helper.getView(R.id.civ_user_icon));

        // In this library setGone(id, true) shows the view. The checked state comes from the
        // selection map keyed by adapter position, and a position with no entry counts as
        // unchecked.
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
    }

    @Override
    public int viewType() {
        return MessageUiEnum.me_rvc.ordinal();
    }

    @Override
    public int layout() {
        return R.layout.rv_me_rvc;
    }
}
