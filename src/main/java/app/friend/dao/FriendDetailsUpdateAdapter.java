package app.friend.dao;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;

/**
 * Update adapter for FriendDetailsTable. Positions 1–14 set the columns, and position 15 selects
 * the row by id.
 */
public class FriendDetailsUpdateAdapter extends b.z.i_2<FriendDetailsTable> {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsUpdateAdapter(FriendDetailsDaoImpl database,
      b.z.w_2 __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String c() {
    // OR ABORT makes a constraint violation fail this statement. id is written back with the same
    // value it is matched on.
    return "UPDATE OR ABORT `FriendDetailsTable` SET `id` = ?,`uid` = ?,`chatId` = ?,`nickName` = ?,`userNo` = ?,`phone` = ?,`sex` = ?,`headpicImg` = ?,`province` = ?,`city` = ?,`email` = ?,`status` = ?,`alias` = ?,`blockStatus` = ? WHERE `id` = ?";
  }

  @Override
  public void a(b.C.a.h_2 stmt, FriendDetailsTable value) {
    stmt.a(1, value.getId());
    stmt.a(2, value.getUid());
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
    // blockStatus is stored as 1 or 0, the same as in the insert adapter.
    final int _tmp;
    _tmp = value.isBlockStatus() ? 1 : 0;
    stmt.a(14, _tmp);
    // The WHERE id comes from the same getId() as position 1, so the update never moves a row to a
    // new id.
    stmt.a(15, value.getId());
  }
}
