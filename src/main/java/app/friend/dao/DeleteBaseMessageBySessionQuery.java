/*
 * Reusable Room statement that deletes basemessage rows for one session and uid; the caller binds
 * sessionNo at index 1 and uid at index 2.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteBaseMessageBySessionQuery extends SharedSQLiteStatement {
  public final MessageDaoImpl database;

  public DeleteBaseMessageBySessionQuery(MessageDaoImpl database, RoomDatabase db) {
    super(db);
    this.database=database;
  }

  @Override
  public String createQuery() {
    final String _query = "delete from basemessage where sessionNo=? and uid=?";
    return _query;
  }
}
