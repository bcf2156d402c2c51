/*
 * Handles the action sheet opened by CommentLongClickListener. It always dismisses the sheet, and
 * when the tapped item's text equals the delete string it asks the activity to delete the comment
 * at the selected position.
 */
package app.chat.condition.callback;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.im.R;

import app.util2.StringUtils;

/**
 * 删除评论
 */
public class DeleteMenuClickListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final CommentLongClickListener owner;

    public DeleteMenuClickListener(CommentLongClickListener commentLongClickListener) {
        this.owner = commentLongClickListener;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int i, String s) {
        dialog.dismiss();
        // The item is matched by its label rather than its index. The comment comes from the
        // position stored on long press, which CommentDeleteHandler reuses to remove the row.
        if (StringUtils.isEqual(s, owner.activity.getString(R.string.delete))) {
            ConditionDetailsActivity.deleteComment(owner.activity,
                    ConditionDetailsActivity.getCommentAdapter(owner.activity)
                            .getData()
                            .get(ConditionDetailsActivity.getSelectedPosition(owner.activity))
                            .getCommentNo());
        }
    }
}
