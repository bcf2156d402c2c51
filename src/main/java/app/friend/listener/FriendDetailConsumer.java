/*
 * Rx consumer that stores a loaded friend detail entity on the friend detail activity and asks the
 * activity to reload the screen from it.
 */
package app.friend.listener;

import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import io.reactivex.functions.Consumer;

public class FriendDetailConsumer implements Consumer<FriendDetailsEntity> {
    public final FriendDetailActivity activity;

    public FriendDetailConsumer(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(FriendDetailsEntity data) throws Exception {
        // A null entity keeps the details stored earlier and leaves the screen as it is.
        if (data == null) {
            return;
        }

        FriendDetailActivity.setFriendDetails(activity, data);
        FriendDetailActivity.reloadDetails(activity);
    }
}
