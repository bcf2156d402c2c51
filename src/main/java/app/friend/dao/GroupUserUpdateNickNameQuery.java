/*
 * Reusable compiled statement that sets groupNickName for one member. Its four placeholders take
 * nickname, uid, groupNo and userNo, in that order.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class GroupUserUpdateNickNameQuery extends SharedSQLiteStatement {
  public final GroupUserDaoImpl dao;

  public GroupUserUpdateNickNameQuery(GroupUserDaoImpl dao, RoomDatabase __db) {
    super( __db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "update GroupUserTable set groupNickName=?  where uid=? and groupNo=? and userNo=?";
  }
}
