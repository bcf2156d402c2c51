/*
 * Deletes BaseMessage rows by primary key: Room compiles the DELETE once, then calls bind for each
 * entity to fill its single id placeholder.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.nordelor.common.entity.BaseMessage;

public class BaseMessageDeletionAdapter extends EntityDeletionOrUpdateAdapter<BaseMessage> {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageDeletionAdapter(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `BaseMessage` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BaseMessage value) {
    // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes
    // nothing.
    if(value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId().longValue());
    }
  }
}
