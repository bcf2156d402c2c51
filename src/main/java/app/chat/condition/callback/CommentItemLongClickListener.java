/*
 * On a long press of an inner comment posted by the current user, offers a one-item delete sheet.
 * It saves the pressed row for CommentDeleteDialogListener to read.
 */
package app.chat.condition.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;
import com.solsanix.im.R;

import app.comment.dialog.ActionSheetDialog;

public class CommentItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    public final CommentDetailsActivity activity;

    public CommentItemLongClickListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is saved before the check, so the delete listener reads this row through
        // getTotal.
        CommentDetailsActivity.setTotal(activity, position);

        CommentEntity comment = (CommentEntity) CommentDetailsActivity.getAdapter(activity).getData().get(position);

        // Row 0, the head comment, never gets the sheet. Ownership is tested with endsWith,
        // comparing the current user's number against the row's user number.
        if (position != 0 && CommonEntity.getInstance().getUserNo().endsWith(comment.getUserNo())) {
            ActionSheetDialog.show(CommentDetailsActivity.getActivityForView(activity), true, null, new String[]{activity.getString(R.string.delete)}, new CommentDeleteDialogListener(this));
            return true;
        }
        // Returning false leaves the press unconsumed when no sheet is shown.
        return false;

    }
}
