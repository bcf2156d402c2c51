/*
 * On a long press of a comment row, records the row as the selected position. When the comment
 * belongs to the signed-in user, it shows an action sheet with a single delete item, which
 * DeleteMenuClickListener handles.
 */
package app.chat.condition.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.im.R;

import app.comment.dialog.ActionSheetDialog;

/**
 * 长按弹出对话框
 */
public class CommentLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final ConditionDetailsActivity activity;

    public CommentLongClickListener(ConditionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ConditionDetailsActivity.setSelectedPosition(activity, i);
        CommentEntity commentEntity = ConditionDetailsActivity.getCommentAdapter(activity).getData().get(i);
        // Ownership is tested as a suffix match of the signed-in user number against the comment's
        // user number; a null comment user number never shows the menu.
        if (commentEntity.getUserNo() != null && CommonEntity.getInstance().getUserNo().endsWith(commentEntity.getUserNo())) {
            ActionSheetDialog.show(ConditionDetailsActivity.getActionSheetContext(activity), true, null, new String[]{activity.getString(R.string.delete)}, new DeleteMenuClickListener(this));
            // Returning true consumes the long press; false is returned when no menu was shown.
            return true;
        }
        return false;
    }
}
