/*
 * Reusable Room statement that removes every row from basemessage; the 1=1 condition matches all
 * rows, and nothing needs binding.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllBaseMessageQuery extends SharedSQLiteStatement {

  public final MessageDaoImpl database;

  public DeleteAllBaseMessageQuery(MessageDaoImpl database, RoomDatabase db) {
    super(db);
    this.database = database;
  }

  @Override
  public String createQuery() {
    final String _query = "delete from basemessage where 1=1";
    return _query;
  }
}
