package app.friend.dao;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;

/**
 * Insert adapter for FriendDetailsTable. The bind positions 1–14 must follow the column order in
 * the SQL string.
 */
public class FriendDetailsInsertAdapter extends b.z.j_2<FriendDetailsTable> {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsInsertAdapter(FriendDetailsDaoImpl database,
      b.z.w_2 __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String c() {
    // nullif(?, 0) stores an id of 0 as NULL. OR ABORT makes a constraint violation fail this
    // statement.
    return "INSERT OR ABORT INTO `FriendDetailsTable`(`id`,`uid`,`chatId`,`nickName`,`userNo`,`phone`,`sex`,`headpicImg`,`province`,`city`,`email`,`status`,`alias`,`blockStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(b.C.a.h_2 stmt, FriendDetailsTable value) {
    stmt.a(1, value.getId());
    stmt.a(2, value.getUid());
    // Nullable strings take the e() branch when null, so a(int, String) never gets null.
    if (value.getChatId() == null) {
      stmt.e(3);
    } else {
      stmt.a(3, value.getChatId());
    }
    if (value.getNickName() == null) {
      stmt.e(4);
    } else {
      stmt.a(4, value.getNickName());
    }
    if (value.getUserNo() == null) {
      stmt.e(5);
    } else {
      stmt.a(5, value.getUserNo());
    }
    if (value.getPhone() == null) {
      stmt.e(6);
    } else {
      stmt.a(6, value.getPhone());
    }
    stmt.a(7, value.getSex());
    if (value.getHeadpicImg() == null) {
      stmt.e(8);
    } else {
      stmt.a(8, value.getHeadpicImg());
    }
    if (value.getProvince() == null) {
      stmt.e(9);
    } else {
      stmt.a(9, value.getProvince());
    }
    if (value.getCity() == null) {
      stmt.e(10);
    } else {
      stmt.a(10, value.getCity());
    }
    if (value.getEmail() == null) {
      stmt.e(11);
    } else {
      stmt.a(11, value.getEmail());
    }
    stmt.a(12, value.getStatus());
    if (value.getAlias() == null) {
      stmt.e(13);
    } else {
      stmt.a(13, value.getAlias());
    }
    final int _tmp;
    // blockStatus is stored as 1 for true and 0 for false.
    _tmp = value.isBlockStatus() ? 1 : 0;
    stmt.a(14, _tmp);
  }
}
