/*
 * Room adapter that deletes GroupUserTable rows by id. bind puts the entity's id into the DELETE
 * statement's only placeholder, so every other field is ignored.
 */
package app.friend.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.GroupUserTable;

public class GroupUserDeletionAdapter extends EntityDeletionOrUpdateAdapter<GroupUserTable> {
  public final GroupUserDaoImpl dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, GroupUserTable value) {
    stmt.bindLong(1, value.getId());
  }

  public GroupUserDeletionAdapter(GroupUserDaoImpl dao, RoomDatabase __db) {
    super( __db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `GroupUserTable` WHERE `id` = ?";
  }
}
