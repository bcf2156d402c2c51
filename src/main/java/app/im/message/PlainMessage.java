/*
 * BaseMessage subtype with no fields of its own; FriendRequestHandler posts it to signal a new
 * friend request.
 */
package app.im.message;

import com.nordelor.common.entity.BaseMessage;

public class PlainMessage extends BaseMessage {
}
