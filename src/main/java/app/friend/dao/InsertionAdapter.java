/*
 * Turns a SessionEntity into one INSERT OR ABORT row for Room. createQuery gives the SQL with 23
 * placeholders, and bind fills them from the entity in column order. Null strings become SQL NULL
 * and booleans become 1 or 0. Room's insertion adapter calls bind for each entity it inserts.
 */
package app.friend.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.SessionEntity;

public class InsertionAdapter extends EntityInsertionAdapter<SessionEntity> {
  public final SessionDaoImpl database;

  public InsertionAdapter(SessionDaoImpl database, RoomDatabase db) {
    super(db);
    this.database=database;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an unset id is not stored as 0. OR ABORT makes a
    // constraint conflict, such as a duplicate key, fail this statement instead of overwriting the
    // existing row.
    return "INSERT OR ABORT INTO `SessionEntity`(`id`,`uid`,`sessionNo`,`sessionImg`,`sessionName`,`lastMessage`,`lastMessageTime`,`unread`,`objectType`,`lastSeq`,`muteNotify`,`topChat`,`chatPwdSwitch`,`showAlias`,`toMailList`,`invitationApproval`,`muteAll`,`isKickOut`,`aitStatus`,`groupTopChat`,`alias`,`groupNotice`,`memberContactForbid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
    // Placeholder indexes must follow the column list above: 1 is id, 2 is uid, and so on up to 23
    // for memberContactForbid. Reordering either side shifts values into the wrong columns.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUid());
    // Each nullable String column is bound as NULL when absent rather than passed to bindString.
    if (value.getSessionNo() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSessionNo());
    }
    if (value.getSessionImg() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getSessionImg());
    }
    if (value.getSessionName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSessionName());
    }
    if (value.getLastMessage() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getLastMessage());
    }
    stmt.bindLong(7, value.getLastMessageTime());
    stmt.bindLong(8, value.getUnread());
    stmt.bindLong(9, value.getObjectType());
    if (value.getLastSeq() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getLastSeq());
    }
    final int _tmp;
    // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. Readers
    // compare with 1, as the session ordering query in SessionDao does.
    _tmp = value.isMuteNotify()? 1 : 0;
    stmt.bindLong(11, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isTopChat()? 1 : 0;
    stmt.bindLong(12, _tmp_1);
    final int _tmp_2;
    _tmp_2 = value.isChatPwdSwitch()? 1 : 0;
    stmt.bindLong(13, _tmp_2);
    final int _tmp_3;
    _tmp_3 = value.isShowAlias()? 1 : 0;
    stmt.bindLong(14, _tmp_3);
    final int _tmp_4;
    _tmp_4 = value.isToMailList()? 1 : 0;
    stmt.bindLong(15, _tmp_4);
    final int _tmp_5;
    _tmp_5 = value.isInvitationApproval()? 1 : 0;
    stmt.bindLong(16, _tmp_5);
    final int _tmp_6;
    _tmp_6 = value.isMuteAll()? 1 : 0;
    stmt.bindLong(17, _tmp_6);
    final int _tmp_7;
    _tmp_7 = value.isKickOut()? 1 : 0;
    stmt.bindLong(18, _tmp_7);
    final int _tmp_8;
    _tmp_8 = value.isAitStatus()? 1 : 0;
    stmt.bindLong(19, _tmp_8);
    final int _tmp_9;
    _tmp_9 = value.isGroupTopChat()? 1 : 0;
    stmt.bindLong(20, _tmp_9);
    if (value.getAlias() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getAlias());
    }
    if (value.getGroupNotice() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getGroupNotice());
    }
    final int _tmp_10;
    _tmp_10 = value.isMemberContactForbid()? 1 : 0;
    stmt.bindLong(23, _tmp_10);
  }
}
