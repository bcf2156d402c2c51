/*
 * Supplies a reusable Room statement that deletes every row in the User table.
 */
package app.friend.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class UserDeleteAllQuery extends SharedSQLiteStatement {
  public final UserDaoImpl __userDaoImpl;

  public UserDeleteAllQuery(UserDaoImpl userDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String createQuery() {
    // The query has no placeholders, so it can run with nothing bound.
    return "delete from User where 1=1";
  }
}
