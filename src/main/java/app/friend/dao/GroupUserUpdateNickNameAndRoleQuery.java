/*
 * Reusable compiled statement that sets groupNickName and role on one member row. Its placeholders
 * take nickname, role, uid, groupNo and userNo in SQL order, not in the DAO method's parameter
 * order.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class GroupUserUpdateNickNameAndRoleQuery extends SharedSQLiteStatement {
  public final GroupUserDaoImpl dao;

  public GroupUserUpdateNickNameAndRoleQuery(GroupUserDaoImpl dao, RoomDatabase __db) {
    super( __db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "update GroupUserTable set groupNickName=? , role=? where uid=? and groupNo=? and userNo=?";
  }
}
