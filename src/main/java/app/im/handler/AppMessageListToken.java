/*
 * Subclasses Gson's TypeToken so the full List<AppMessage> generic type survives erasure for JSON
 * parsing, and carries a FriendRequestHandler reference.
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppMessageListToken extends TypeToken<List<AppMessage>> {
    public final FriendRequestHandler friendHandler;

    public AppMessageListToken(FriendRequestHandler friendRequestHandler) {
        this.friendHandler = friendRequestHandler;
    }
}
