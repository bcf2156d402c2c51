/*
 * Reacts to a choice in the sheet opened by CommentItemLongClickListener. It deletes the inner
 * comment at the row that listener saved with setTotal.
 */
package app.chat.condition.callback;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;
import com.solsanix.im.R;

import app.util2.StringUtils;

public class CommentDeleteDialogListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    public final CommentItemLongClickListener commentListener;

    public CommentDeleteDialogListener(CommentItemLongClickListener commentListener) {

        this.commentListener = commentListener;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int index, String text) {
        // The sheet is dismissed whichever item was tapped.
        dialog.dismiss();
        // Only the item whose label equals the delete string sends a request. Both numbers come
        // from the row at getTotal, so that value must still point at the long-pressed row.
        if (StringUtils.isEqual(text, commentListener.activity.getString(R.string.delete))) {
            CommentDetailsActivity.deleteInnerCommentFor(commentListener.activity, CommentDetailsActivity.getAdapter(commentListener.activity).getData().get(CommentDetailsActivity.getTotal(commentListener.activity)).getCommentNo(), CommentDetailsActivity.getAdapter(commentListener.activity).getData().get(CommentDetailsActivity.getTotal(commentListener.activity)).getInnercommentNo());
        }
    }
}
