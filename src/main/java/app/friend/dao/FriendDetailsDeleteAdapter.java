/*
 * A deletion adapter for FriendDetailsTable that removes each given entity's row by matching its
 * id column.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;

public class FriendDetailsDeleteAdapter extends EntityDeletionOrUpdateAdapter<FriendDetailsTable> {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsDeleteAdapter(FriendDetailsDaoImpl database,
      RoomDatabase __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `FriendDetailsTable` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FriendDetailsTable value) {
    // Only the id is bound and every other field is ignored; an id that matches no row deletes
    // nothing.
    stmt.bindLong(1, value.getId());
  }
}
