package app.chat.listener2;

import com.nordelor.common.entity.FriendEntity;

import app.util2.callback.BaseCallback;

import java.util.List;

/**
 * Friend list callback that adds nothing to the base callback.
 */
public class FriendListCallback extends BaseCallback<List<FriendEntity>> {

    public final FriendBookFragment owner;

    public FriendListCallback(FriendBookFragment friendBookFragment) {
        owner = friendBookFragment;
    }

}
