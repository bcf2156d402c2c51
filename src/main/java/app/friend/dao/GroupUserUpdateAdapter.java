/*
 * Room update adapter that rewrites a whole GroupUserTable row, matched by id, with UPDATE OR
 * ABORT. A constraint violation therefore throws instead of being skipped.
 */
package app.friend.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.GroupUserTable;

public class GroupUserUpdateAdapter extends EntityDeletionOrUpdateAdapter<GroupUserTable> {
  public final GroupUserDaoImpl dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, GroupUserTable value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUid());
    if (value.getGroupNo() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getGroupNo());
    }
    if (value.getUserNo() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUserNo());
    }
    stmt.bindLong(5, value.getRole());
    if (value.getGroupNickName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getGroupNickName());
    }
    // The id is bound twice, as the new value at 1 and as the WHERE key at 7, so the row keeps its
    // id. An id with no row updates nothing.
    stmt.bindLong(7, value.getId());
  }

  public GroupUserUpdateAdapter(GroupUserDaoImpl dao, RoomDatabase __db) {
    super( __db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `GroupUserTable` SET `id` = ?,`uid` = ?,`groupNo` = ?,`userNo` = ?,`role` = ?,`groupNickName` = ? WHERE `id` = ?";
  }
}
