/*
 * Reads and writes chat-session rows in the sessionentity table, keyed by user id and session
 * number. Each query is acquired from Room's pool, bound, run and then released. querySession and
 * getChatDetails run at once and return null when no row matches, while loadSessions and
 * getSingleSession hand the bound query to a callable inside an RxJava Single, which runs it on
 * subscription. Insert, update and delete adapters and shared statements are built once in the
 * constructor and reused on every call.
 */
package app.friend.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * Room-style DAO for the sessionentity table. Reads map columns by name into SessionEntity or
 * ChatDetailsEntity. Every write runs between database.beginTransaction() and database.endTransaction(), and database.setTransactionSuccessful() is
 * reached only if the write did not throw.
 */
public final class SessionDaoImpl implements SessionDao {
   public final RoomDatabase database;
   /**
    * Used by insert for a single session and returns the new row id.
    */
   public final EntityInsertionAdapter<SessionEntity> insertAdapter;
   /**
    * Used only by insertSessions, which needs one id back per list element.
    */
   public final EntityInsertionAdapter<SessionEntity> batchInsertAdapter;
   /**
    * Used only by deleteSessions.
    */
   public final EntityDeletionOrUpdateAdapter<SessionEntity> deleteAdapter;
   /**
    * Used only by update, whose return value is the count this adapter reports.
    */
   public final EntityDeletionOrUpdateAdapter<SessionEntity> updateAdapter;
   /**
    * Used only by deleteSession, which binds uid at index 1 and sessionNo at index 2.
    */
   public final SharedSQLiteStatement updateSessionStatement;
   /**
    * Used only by clear, which binds no arguments.
    */
   public final SharedSQLiteStatement clearStatement;
   /**
    * Used only by deleteByUserId, which binds uid at index 1.
    */
   public final SharedSQLiteStatement deleteByUidStatement;

   /**
    * Each adapter and shared statement receives both this DAO and the database. They are created
    * once here, so every later call reuses the same objects.
    */
   public SessionDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new SessionUpsertAdapter(this, database);
      this.batchInsertAdapter = new InsertionAdapter(this, database);
      this.deleteAdapter = new DeletionAdapter(this, database);
      this.updateAdapter = new SessionUpdateAdapter(this, database);
      this.updateSessionStatement = new SessionDeleteByUidAndNoStatement(this, database);
      this.clearStatement = new SessionDeleteAllStatement(this, database);
      this.deleteByUidStatement = new SessionDeleteByUidStatement(this, database);
   }

   @Override
   public Single<List<SessionEntity>> loadSessions(int uid) {
      // The CASE gives 0 to rows with grouptopchat=1 or topChat=1 and 1 to all others, and ties
      // sort by lastMessageTime from newest to oldest. For example, a pinned chat last active a
      // week ago comes before an unpinned chat from today. SQLite column names ignore case, so
      // grouptopchat refers to the groupTopChat column.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sessionentity WHERE uid =? ORDER BY  case  when  grouptopchat=1 then 0 when topChat=1 then 0 else 1  end,lastMessageTime desc", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, uid);
      // No query runs here; Single.fromCallable runs SessionListCallable each time the Single is
      // subscribed.
      return Single.fromCallable(new SessionListCallable(this, _statement));
   }

   @Override
   public SessionEntity querySession(int uid, String sessionNo) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sessionentity WHERE uid =? and sessionNo =? limit 1", 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, uid);
      // A null sessionNo is bound as NULL. Since sessionNo = NULL is never true in SQL, no row
      // matches and the method returns null.
      if(sessionNo== null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, sessionNo);
      }

      // The query runs synchronously on the calling thread; Room may refuse this on the main
      // thread unless the database was built to allow it.
      Cursor _cursor = this.database.query(_statement);

      SessionEntity _result;
      try {
         // All 23 column indexes are resolved before moveToFirst, so a missing column throws even
         // when the result is empty.
         int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
         int _cursorIndexOfSessionNo = _cursor.getColumnIndexOrThrow("sessionNo");
         int _cursorIndexOfSessionImg = _cursor.getColumnIndexOrThrow("sessionImg");
         int _cursorIndexOfSessionName = _cursor.getColumnIndexOrThrow("sessionName");
         int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
         int _cursorIndexOfLastMessageTime = _cursor.getColumnIndexOrThrow("lastMessageTime");
         int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
         int _cursorIndexOfObjectType = _cursor.getColumnIndexOrThrow("objectType");
         int _cursorIndexOfLastSeq = _cursor.getColumnIndexOrThrow("lastSeq");
         int _cursorIndexOfMuteNotify = _cursor.getColumnIndexOrThrow("muteNotify");
         int _cursorIndexOfTopChat = _cursor.getColumnIndexOrThrow("topChat");
         int _cursorIndexOfChatPwdSwitch = _cursor.getColumnIndexOrThrow("chatPwdSwitch");
         int _cursorIndexOfShowAlias = _cursor.getColumnIndexOrThrow("showAlias");
         int _cursorIndexOfToMailList = _cursor.getColumnIndexOrThrow("toMailList");
         int _cursorIndexOfInvitationApproval = _cursor.getColumnIndexOrThrow("invitationApproval");
         int _cursorIndexOfMuteAll = _cursor.getColumnIndexOrThrow("muteAll");
         int _cursorIndexOfIsKickOut = _cursor.getColumnIndexOrThrow("isKickOut");
         int _cursorIndexOfAitStatus = _cursor.getColumnIndexOrThrow("aitStatus");
         int _cursorIndexOfGroupTopChat = _cursor.getColumnIndexOrThrow("groupTopChat");
         int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
         int _cursorIndexOfGroupNotice = _cursor.getColumnIndexOrThrow("groupNotice");
         int _cursorIndexOfMemberContactForbid = _cursor.getColumnIndexOrThrow("memberContactForbid");
         if(_cursor.moveToFirst()) {
            SessionEntity _session = new SessionEntity();
            _session.setId(_cursor.getLong(_cursorIndexOfId));
            _session.setUid(_cursor.getInt(_cursorIndexOfUid));
            _session.setSessionNo(_cursor.getString(_cursorIndexOfSessionNo));
            _session.setSessionImg(_cursor.getString(_cursorIndexOfSessionImg));
            _session.setSessionName(_cursor.getString(_cursorIndexOfSessionName));
            _session.setLastMessage(_cursor.getString(_cursorIndexOfLastMessage));
            _session.setLastMessageTime(_cursor.getLong(_cursorIndexOfLastMessageTime));
            _session.setUnread(_cursor.getInt(_cursorIndexOfUnread));
            _session.setObjectType(_cursor.getInt(_cursorIndexOfObjectType));
            _session.setLastSeq(_cursor.getString(_cursorIndexOfLastSeq));
            // Flag columns hold integers, and any non-zero value becomes true, so a stored 2 reads
            // as true just like 1. _tmp and _flag are reused for each flag in turn.
            int _tmp = _cursor.getInt(_cursorIndexOfMuteNotify);
            boolean _flag;
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setMuteNotify(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfTopChat);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setTopChat(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfChatPwdSwitch);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setChatPwdSwitch(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfShowAlias);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setShowAlias(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfToMailList);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setToMailList(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfInvitationApproval);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setInvitationApproval(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfMuteAll);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setMuteAll(_flag);
            // The isKickOut column is passed to setKickOut, so a change to one name must be
            // matched by hand in the other.
            _tmp = _cursor.getInt(_cursorIndexOfIsKickOut);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setKickOut(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfAitStatus);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setAitStatus(_flag);
            _tmp = _cursor.getInt(_cursorIndexOfGroupTopChat);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setGroupTopChat(_flag);
            _session.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _session.setGroupNotice(_cursor.getString(_cursorIndexOfGroupNotice));
            _tmp = _cursor.getInt(_cursorIndexOfMemberContactForbid);
            if(_tmp != 0) {
               _flag = true;
            } else {
               _flag = false;
            }

            _session.setMemberContactForbid(_flag);
            _result = _session;
         } else {
            _result = null;
         }
      } finally {
         // Both are released even if a getter throws. The statement goes back to Room's pool and
         // must not be used after this point.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public Single<SessionEntity> getSingleSession(int uid, String sessionNo) {
      // Same query and binding as querySession, but the query runs when the Single is subscribed.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sessionentity WHERE uid =? and sessionNo =? limit 1", 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, uid);
      if(sessionNo== null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, sessionNo);
      }

      // The statement bound above belongs to SingleSessionCallable from here on and is read when
      // the Single is subscribed.
      return Single.fromCallable(new SingleSessionCallable(this, _statement));
   }

   @Override
   public void clear() {
      // The shared statement is acquired before the transaction begins and released after it ends.
      // It is therefore returned for reuse even when the delete throws.
      SupportSQLiteStatement _stmt = this.clearStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearStatement.release(_stmt);
      }

   }

   @Override
   public Long insert(SessionEntity session) {
      this.database.beginTransaction();

      Long id;
      try {
         // insertAndReturnId yields the new row id. If it throws, the transaction is never marked
         // successful, so endTransaction rolls back and the exception reaches the caller with no
         // id returned.
         id = Long.valueOf(this.insertAdapter.insertAndReturnId(session));
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return id;
   }

   @Override
   public void deleteByUserId(int uid) {
      SupportSQLiteStatement _stmt = this.deleteByUidStatement.acquire();
      this.database.beginTransaction();

      try {
         // uid is the statement's only argument and is widened to long for bindLong.
         _stmt.bindLong(1, (long)uid);
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByUidStatement.release(_stmt);
      }

   }

   @Override
   public Long[] insertSessions(List<SessionEntity> sessions) {
      this.database.beginTransaction();

      Long[] ids;
      try {
         // insertAndReturnIdsArrayBox returns one boxed id per element, in list order, and an
         // empty list gives an empty array. All rows share one transaction, so a failure on any
         // element rolls back the whole batch.
         ids = this.batchInsertAdapter.insertAndReturnIdsArrayBox(sessions);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return ids;
   }

   @Override
   public int update(SessionEntity... sessions) {
      this.database.beginTransaction();

      int count;
      try {
         // handleMultiple adds up the rows changed for each session. A session whose key matches
         // no row adds 0, so three sessions with one unmatched give a count of 2.
         count = this.updateAdapter.handleMultiple(sessions) + 0;
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return count;
   }

   @Override
   public void deleteSessions(SessionEntity... sessions) {
      this.database.beginTransaction();

      try {
         // Nothing is returned, so callers cannot tell how many of the given sessions matched a
         // stored row.
         this.deleteAdapter.handleMultiple(sessions);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteSession(String sessionNo, int uid) {
      SupportSQLiteStatement _stmt = this.updateSessionStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.bindLong(1, (long)uid);
         // sessionNo takes index 2, after uid at index 1, so the shared statement's placeholders
         // must be in that order.
         int _argIndex = 1 + 1;
         if(sessionNo == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, sessionNo);
         }

         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateSessionStatement.release(_stmt);
      }

   }

   @Override
   public ChatDetailsEntity getChatDetails(int uid, String sessionNo) {
      // sessionName, sessionNo and sessionImg are selected under the aliases groupName, groupNo
      // and profilePic. The lookups below use those aliases, so renaming one side alone makes
      // getColumnIndexOrThrow fail.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT chatPwdSwitch,sessionName groupName ,sessionNo groupNo,muteNotify ,showAlias,toMailList,topChat,muteAll,invitationApproval,alias,sessionImg profilePic,memberContactForbid,groupTopChat,groupNotice  FROM SessionEntity  WHERE uid =? and sessionNo =? limit 1", 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, uid);
      if(sessionNo == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, sessionNo);
      }

      Cursor _cursor = this.database.query(_statement);

      ChatDetailsEntity _result;
      try {
         int _cursorIndexOfChatPwdSwitch = _cursor.getColumnIndexOrThrow("chatPwdSwitch");
         int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
         int _cursorIndexOfGroupNo = _cursor.getColumnIndexOrThrow("groupNo");
         int _cursorIndexOfMuteNotify = _cursor.getColumnIndexOrThrow("muteNotify");
         int _cursorIndexOfShowAlias = _cursor.getColumnIndexOrThrow("showAlias");
         int _cursorIndexOfToMailList = _cursor.getColumnIndexOrThrow("toMailList");
         int _cursorIndexOfTopChat = _cursor.getColumnIndexOrThrow("topChat");
         int _cursorIndexOfMuteAll = _cursor.getColumnIndexOrThrow("muteAll");
         int _cursorIndexOfInvitationApproval = _cursor.getColumnIndexOrThrow("invitationApproval");
         int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
         int _cursorIndexOfProfilePic = _cursor.getColumnIndexOrThrow("profilePic");
         int _cursorIndexOfMemberContactForbid = _cursor.getColumnIndexOrThrow("memberContactForbid");
         int _cursorIndexOfGroupTopChat = _cursor.getColumnIndexOrThrow("groupTopChat");
         int _cursorIndexOfGroupNotice = _cursor.getColumnIndexOrThrow("groupNotice");
         // With no matching row, including the null sessionNo case, the method returns null
         // instead of an empty ChatDetailsEntity.
         if(_cursor.moveToFirst()) {
            ChatDetailsEntity _details = new ChatDetailsEntity();
            boolean _tmp;
            // As in querySession, any non-zero integer maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfChatPwdSwitch) != 0;
            _details.setChatPwdSwitch(_tmp);
            _details.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
            _details.setGroupNo(_cursor.getString(_cursorIndexOfGroupNo));
            _tmp = _cursor.getInt(_cursorIndexOfMuteNotify) != 0;
            _details.setMuteNotify(_tmp);
            _tmp = _cursor.getInt(_cursorIndexOfShowAlias) != 0;
            _details.setShowAlias(_tmp);
            _tmp = _cursor.getInt(_cursorIndexOfToMailList) != 0;
            _details.setToMailList(_tmp);
            _tmp = _cursor.getInt(_cursorIndexOfTopChat) != 0;
            _details.setTopChat(_tmp);
            _tmp = _cursor.getInt(_cursorIndexOfMuteAll) != 0;
            _details.setMuteAll(_tmp);
            _tmp = _cursor.getInt(_cursorIndexOfInvitationApproval) != 0;
            _details.setInvitationApproval(_tmp);
            _details.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _details.setProfilePic(_cursor.getString(_cursorIndexOfProfilePic));
            _tmp = _cursor.getInt(_cursorIndexOfMemberContactForbid) != 0;
            _details.setMemberContactForbid(_tmp);
            _tmp = _cursor.getInt(_cursorIndexOfGroupTopChat) != 0;
            _details.setGroupTopChat(_tmp);
            _details.setGroupNotice(_cursor.getString(_cursorIndexOfGroupNotice));
            _result = _details;
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Static accessor returning the RoomDatabase this DAO was built with, for code that holds only
    * a SessionDaoImpl reference.
    */
   public static RoomDatabase getDatabase(SessionDaoImpl sessionDao) {
      return sessionDao.database;
   }
}
