package app.chat.session;

import android.net.Uri;
import android.view.View;

import com.solsanix.chat.R;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class ForwardDialogListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    public final ChatSessionPresenter panel;
    public final Uri uri;

    public ForwardDialogListener (ChatSessionPresenter panel, Uri uri) {
        this.panel = panel;
        this.uri = uri;
    }

    @Override
    public void onClick (QMUIBottomSheet bottomMenuDialog, View itemView, int position,
                           String res) {
        // The menu closes for every choice, but only the "send to friend" entry acts.
        bottomMenuDialog.dismiss();
        if (res.equals( ChatSessionPresenter.getContext(panel).getString(R.string.send_to_friend))) {
            // The uri's slot is found first, then its key; forwarding starts for any key of zero
            // or above, so key 0 is forwarded too.
            int indexOfValue =  ChatSessionPresenter.getImageUris(panel).indexOfValue(uri);
            int indexOfKey =  ChatSessionPresenter.getImageUris(panel).keyAt(indexOfValue);
            if (indexOfKey >= 0) {
                ChatSessionPresenter. getChatView(panel).onStartForwardUser(indexOfKey);
            }
        }
    }
}
