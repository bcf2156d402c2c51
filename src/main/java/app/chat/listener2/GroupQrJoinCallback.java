/*
 * Shows a fixed success toast after a join-group-by-QR request succeeds; the response body is not
 * read.
 */
package app.chat.listener2;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class GroupQrJoinCallback extends ResponseObserver {
    public final FriendBookFragment presenter;

    public GroupQrJoinCallback(FriendBookFragment friendBookFragment) {
        presenter = friendBookFragment;
    }

    @Override
    public void onHandleSuccess(Object t) {
        ToastUtils.show("扫码进群成功");
    }
}
