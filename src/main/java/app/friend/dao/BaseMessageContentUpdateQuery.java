/*
 * Supplies a reusable Room statement that sets the content column on every BaseMessage row
 * matching both a uid and a seq.
 */
package app.friend.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class BaseMessageContentUpdateQuery extends SharedSQLiteStatement {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageContentUpdateQuery(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String createQuery() {
    // The placeholders are content, uid and seq, in that order.
    return "UPDATE basemessage set content = ? WHERE uid = ? AND seq = ?";
  }
}
