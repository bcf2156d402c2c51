/*
 * Takes the server's contact-friend response, stores its list on the screen and redraws the list
 * from that stored copy.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;

import app.network.ResponseObserver;

import java.util.List;

public class PhoneBookFriendCallback extends ResponseObserver {
    private final PhoneBookFriendActivity activity;

    public PhoneBookFriendCallback(PhoneBookFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity entity = (BaseEntity) data;
        // A response with no data leaves the current list and view as they are.
        if (null == entity.getData()) {
            return;
        }

        // The list is stored first and then read back for the refresh, so the view and the
        // screen's field hold the same list.
        PhoneBookFriendActivity.setFriendList(activity, (List) entity.getData());

        PhoneBookFriendActivity.refreshFriendList(activity, PhoneBookFriendActivity.getFriendList(activity));
    }
}
