/*
 * Handles long presses on comment rows. It records the pressed position on the fragment, then
 * opens a one-entry delete sheet, but only for comments whose userNo matches the current user's.
 * The sheet's choice goes to CommentDeleteConfirmListener, and the stored position is what
 * CommentDeleteCallback acts on.
 */
package app.comment.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;
import com.solsanix.im.R;

import app.util2.StringUtils;

public class CommentLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    public final CommentDialogFragment commentFragment;

    public CommentLongClickListener(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored even for rows that are not handled, so the position is overwritten on every long
        // press.
        CommentDialogFragment.setPage(commentFragment, position);
        VideoCommentItemEntity commentEntity = (VideoCommentItemEntity) CommentDialogFragment.getCommentAdapter(commentFragment).getData().get(position);
        // "See more" rows (type 2) return false, so the press is not consumed.
        if (commentEntity.getItemType() != 2) {
            // Ownership is decided by comparing the comment's userNo with the current user's
            // number from CommonEntity.
            if (StringUtils.isEqual(commentEntity.getUserNo(), CommonEntity.getInstance().getUserNo())) { //可以删除
                ActionSheetDialog.show(commentFragment.context, true, null, new String[]{commentFragment.getString(R.string.delete)}, new CommentDeleteConfirmListener(this, commentEntity));
            }
            // The press is consumed for main and child rows even when no sheet is shown.
            return true;
        }
        return false;
    }
}
