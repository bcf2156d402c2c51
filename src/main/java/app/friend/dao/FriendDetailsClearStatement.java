/*
 * A reusable statement that deletes every row of frienddetailstable for any uid, because its WHERE
 * 1=1 clause matches all rows.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class FriendDetailsClearStatement extends SharedSQLiteStatement {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsClearStatement(FriendDetailsDaoImpl database,
      RoomDatabase __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String createQuery() {
    return "delete from frienddetailstable where   1=1";
  }
}
