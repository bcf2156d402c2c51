/*
 * Reusable compiled statement that sets role for one member. Its placeholders take role, uid,
 * groupNo and userNo, in that order.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class GroupUserUpdateRoleQuery extends SharedSQLiteStatement {
  public final GroupUserDaoImpl dao;

  public GroupUserUpdateRoleQuery(GroupUserDaoImpl dao, RoomDatabase __db) {
    super( __db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "update GroupUserTable set role=? where uid=? and groupNo=? and userNo=?";
  }
}
