/*
 * Writes every column of a BaseMessage back to the row found by its id. Room compiles the UPDATE
 * once and calls bind for each entity. bind fills placeholders 1 to 15 with the new values in
 * column order and placeholder 16 with the id for the WHERE clause.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.nordelor.common.entity.BaseMessage;

public class BaseMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<BaseMessage> {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageUpdateAdapter(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String createQuery() {
    // OR ABORT means a constraint failure undoes this statement's change and raises an error
    // instead of being skipped.
    return "UPDATE OR ABORT `BaseMessage` SET `id` = ?,`msgId` = ?,`uid` = ?,`seq` = ?,`cmd` = ?,`fromNo` = ?,`toNo` = ?,`sessionNo` = ?,`contentType` = ?,`content` = ?,`status` = ?,`objectType` = ?,`sendDate` = ?,`statusReport` = ?,`ext` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BaseMessage value) {
    // Each nullable wrapper or string binds NULL when absent, while fields read without a null
    // check, such as uid and cmd, are bound straight as longs.
    if(value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId().longValue());
    }
    if(value.getMsgId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMsgId());
    }
    stmt.bindLong(3, value.getUid());
    if(value.getSeq() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getSeq());
    }
    stmt.bindLong(5, value.getCmd());
    if(value.getFromNo() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getFromNo());
    }
    if(value.getToNo() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getToNo());
    }
    if(value.getSessionNo() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getSessionNo());
    }
    stmt.bindLong(9, value.getContentType());
    if(value.getContent() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getContent());
    }
    stmt.bindLong(11, value.getStatus());
    stmt.bindLong(12, value.getObjectType());
    stmt.bindLong(13, value.getSendDate());
    stmt.bindLong(14, value.getStatusReport());
    if(value.getExt() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getExt());
    }
    // The id is bound a second time because the SET list also rewrites id with its own value, and
    // this copy drives the WHERE match; a null id matches no row.
    if(value.getId() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, value.getId().longValue());
    }
  }
}
