/*
 * An insertion adapter that writes all fourteen FriendDetailsTable fields as one row, binding each
 * entity field to its placeholder in column order.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;

public class FriendDetailsInsertAdapter extends EntityInsertionAdapter<FriendDetailsTable> {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsInsertAdapter(FriendDetailsDaoImpl database,
      RoomDatabase __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String createQuery() {
    // nullif stores an id of 0 as NULL instead of the literal 0. OR ABORT makes a constraint
    // conflict abort this statement and throw, rather than replacing or skipping the row.
    return "INSERT OR ABORT INTO `FriendDetailsTable`(`id`,`uid`,`chatId`,`nickName`,`userNo`,`phone`,`sex`,`headpicImg`,`province`,`city`,`email`,`status`,`alias`,`blockStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FriendDetailsTable value) {
    // Bind positions follow the column list above, from 1 for id to 14 for blockStatus, so adding
    // or reordering a column means changing both together.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUid());
    // Null strings go through bindNull because bindString does not accept null; the same pattern
    // repeats for every nullable text column.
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
    // blockStatus is stored as an integer: true becomes 1 and false becomes 0.
    _tmp = value.isBlockStatus() ? 1 : 0;
    stmt.bindLong(14, _tmp);
  }
}
