/*
 * Deletes User rows by id: Room compiles the DELETE once, then calls bind for each entity to fill
 * the single placeholder.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.nordelor.common.dao.room.entity.User;

public class UserDeletionAdapter extends EntityDeletionOrUpdateAdapter<User> {
  public final UserDaoImpl __userDaoImpl;

  public UserDeletionAdapter(UserDaoImpl userDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `User` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, User value) {
    // The id is bound as a long with no null branch, unlike the optional string fields in the
    // other User adapters.
    stmt.bindLong(1, value.getId());
  }
}
