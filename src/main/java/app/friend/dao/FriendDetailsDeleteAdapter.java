package app.friend.dao;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;

/**
 * Delete adapter for FriendDetailsTable. It matches rows by id alone and ignores every other
 * field.
 */
public class FriendDetailsDeleteAdapter extends b.z.i_2<FriendDetailsTable> {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsDeleteAdapter(FriendDetailsDaoImpl database,
      b.z.w_2 __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String c() {
    // A row whose id is not in the table is not matched, so nothing is deleted for it.
    return "DELETE FROM `FriendDetailsTable` WHERE `id` = ?";
  }

  @Override
  public void a(b.C.a.h_2 stmt, FriendDetailsTable value) {
    stmt.a(1, value.getId());
  }
}
