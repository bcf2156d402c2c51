/*
 * Handles the choice made in the delete action sheet that CommentLongClickListener opens for the
 * user's own comment. After closing the sheet, it checks that the chosen title is the localized
 * delete string and calls the fragment's callRequestReportComment with either the main commentNo
 * or the child innercommentNo.
 */
package app.comment.dialog;

import android.view.View;

import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;
import com.solsanix.im.R;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import app.util2.StringUtils;

public class CommentDeleteConfirmListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    public final VideoCommentItemEntity commentEntity;
    public final CommentLongClickListener longClickListener;

    public CommentDeleteConfirmListener(CommentLongClickListener longClickListener, VideoCommentItemEntity commentEntity) {
        this.longClickListener = longClickListener;
        this.commentEntity = commentEntity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String menuTitle) {
        // Dismissed first, so the sheet closes whichever entry was chosen.
        dialog.dismiss();
        if (StringUtils.isEqual(menuTitle, longClickListener.commentFragment.getString(R.string.delete))) {
            // Type 0 sends the commentNo with a null inner number, and type 1 the reverse. A
            // type-2 row sends nothing, though the long-click listener never opens the sheet for
            // one.
            if (commentEntity.getItemType() == 0) {
                CommentDialogFragment.callRequestReportComment(longClickListener.commentFragment, commentEntity.getCommentNo(), null);
            } else if (commentEntity.getItemType() == 1) {
                CommentDialogFragment.callRequestReportComment(longClickListener.commentFragment, null, commentEntity.getInnercommentNo());
            }
        }
    }
}
