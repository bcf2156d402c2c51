/*
 * Supplies Room with a DELETE statement for SessionEntity rows and binds the entity's id to its
 * only placeholder, so a row is removed only when its id matches.
 */
package app.friend.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.SessionEntity;

public class DeletionAdapter extends EntityDeletionOrUpdateAdapter<SessionEntity> {
  public final SessionDaoImpl __db;
  public DeletionAdapter(SessionDaoImpl __db, RoomDatabase db) {
    super(db);
    this.__db = __db;
  }
  @Override
  public String createQuery() {
    return "DELETE FROM `SessionEntity` WHERE `id` = ?";
  }
  @Override
  public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
    // Every other field of the entity is ignored here.
    stmt.bindLong(1, value.getId());
  }
}
