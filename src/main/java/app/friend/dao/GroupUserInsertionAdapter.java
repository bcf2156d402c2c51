/*
 * Room insertion adapter for GroupUserTable that binds six values in the column order of its
 * INSERT OR REPLACE statement. Null strings are written as SQL NULL.
 */
package app.friend.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.GroupUserTable;

public class GroupUserInsertionAdapter extends EntityInsertionAdapter<GroupUserTable> {
  public final GroupUserDaoImpl dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, GroupUserTable value) {
    // An id of 0 becomes NULL through nullif in the SQL, leaving the key for the database to
    // assign. An existing id makes OR REPLACE overwrite that row.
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
  }

  public GroupUserInsertionAdapter(GroupUserDaoImpl dao, RoomDatabase __db) {
    super( __db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `GroupUserTable`(`id`,`uid`,`groupNo`,`userNo`,`role`,`groupNickName`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }
}
