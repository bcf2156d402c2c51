package app.chat.session;

import android.net.Uri;
import android.view.View;

import com.solsanix.chat.R;

import i.M.a.k.a.f_2;

public class ForwardDialogListener implements f_2.b_2.a_2 {

    public final ChatSessionPresenter panel;
    public final Uri uri;

    public ForwardDialogListener (ChatSessionPresenter panel, Uri uri) {
        this.panel = panel;
        this.uri = uri;
    }

    @Override
    public void a (f_2 bottomMenuDialog, View itemView, int position,
                           String res) {
        // The menu closes for every choice, but only the "send to friend" entry acts.
        bottomMenuDialog.dismiss();
        if (res.equals( ChatSessionPresenter.getContext(panel).getString(R.string.send_to_friend))) {
            // The uri's slot is found first, then its key; forwarding starts only for keys above
            // zero, so key 0 is never forwarded.
            int indexOfValue =  ChatSessionPresenter.getImageUris(panel).indexOfValue(uri);
            int indexOfKey =  ChatSessionPresenter.getImageUris(panel).keyAt(indexOfValue);
            if (indexOfKey > 0) {
                ChatSessionPresenter. getChatView(panel).onStartForwardUser(indexOfKey);
            }
        }
    }
}
