/*
 * Supplies a reusable Room statement that sets the status column on every BaseMessage row matching
 * both a uid and a seq.
 */
package app.friend.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class BaseMessageStatusUpdateQuery extends SharedSQLiteStatement {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageStatusUpdateQuery(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String createQuery() {
    // The placeholders are status, uid and seq, in that order.
    return "UPDATE basemessage set status = ? WHERE uid = ? AND seq = ?";
  }
}
