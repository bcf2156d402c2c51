package app.chat.listener2;

import com.nordelor.common.entity.FriendEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token for a list of friends, so Gson can rebuild the list with its element type.
 */
public class FriendListCallback extends TypeToken<List<FriendEntity>> {

    public final FriendBookFragment owner;

    public FriendListCallback(FriendBookFragment friendBookFragment) {
        owner = friendBookFragment;
    }

}
