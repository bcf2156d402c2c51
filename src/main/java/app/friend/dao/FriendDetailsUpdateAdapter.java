/*
 * An update adapter that rewrites every column of the FriendDetailsTable row whose id equals the
 * entity's id.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;

public class FriendDetailsUpdateAdapter extends EntityDeletionOrUpdateAdapter<FriendDetailsTable> {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsUpdateAdapter(FriendDetailsDaoImpl database,
      RoomDatabase __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict fail this statement and throw, instead of replacing or
    // skipping the row.
    return "UPDATE OR ABORT `FriendDetailsTable` SET `id` = ?,`uid` = ?,`chatId` = ?,`nickName` = ?,`userNo` = ?,`phone` = ?,`sex` = ?,`headpicImg` = ?,`province` = ?,`city` = ?,`email` = ?,`status` = ?,`alias` = ?,`blockStatus` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FriendDetailsTable value) {
    // Positions 1 to 14 fill the SET list in column order and position 15 fills the WHERE clause.
    // The id is bound twice, so for id 7 the statement becomes SET id = 7 ... WHERE id = 7 and the
    // row keeps its key.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUid());
    // Null strings go through bindNull because bindString does not accept null.
    if (value.getChatId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getChatId());
    }
    if (value.getNickName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getNickName());
    }
    if (value.getUserNo() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUserNo());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPhone());
    }
    stmt.bindLong(7, value.getSex());
    if (value.getHeadpicImg() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getHeadpicImg());
    }
    if (value.getProvince() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getProvince());
    }
    if (value.getCity() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCity());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getEmail());
    }
    stmt.bindLong(12, value.getStatus());
    if (value.getAlias() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getAlias());
    }
    final int _tmp;
    // true is stored as 1 and false as 0, the same encoding the insert adapter uses for
    // blockStatus.
    _tmp = value.isBlockStatus() ? 1 : 0;
    stmt.bindLong(14, _tmp);
    // This is the WHERE binding; an id that matches no row updates nothing, and the change count
    // is 0.
    stmt.bindLong(15, value.getId());
  }
}
