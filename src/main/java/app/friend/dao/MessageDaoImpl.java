/*
 * Room data access for the basemessage table, built on one RoomDatabase that is handed to the
 * constructor. The constructor wires two insertion adapters, two deletion-or-update adapters and
 * five shared statements to that database. Each write method uses exactly one of them inside its
 * own transaction. Read methods build a RoomSQLiteQuery, bind its arguments by position, and copy
 * each row column by column into a BaseMessage or ContentMessage; they return one entity, null, or
 * a list. findLatestByUid alone defers its read, returning a Single that runs the query only when
 * it is subscribed.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the basemessage table. Writes go through the adapter and statement
 * fields, each bracketed by db.beginTransaction() before the try, db.setTransactionSuccessful() after the write and db.endTransaction() in finally.
 * Reads open one cursor per call and release it with query.release() before returning or rethrowing.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * The single database that every method runs its transactions and queries on; getDb also
     * exposes it.
     */
    public final RoomDatabase db;
    /**
     * Holds the MessageInsertAdapter instance and serves single inserts for both insertMessage and
     * insert.
     */
    public final EntityInsertionAdapter insertMessageAdapter;
    /**
     * Holds the MessageAbortInsertAdapter instance and serves the batch inserts in insertMessages
     * and insertMessageArray, so single and batch inserts go through different adapters.
     */
    public final EntityInsertionAdapter insertMessagesAdapter;
    /**
     * Holds the DeleteAllBaseMessageQuery instance and is run by clear() with no bound arguments.
     */
    public final SharedSQLiteStatement clearStatement;
    /**
     * Holds the BaseMessageUpdateAdapter instance and is used only by update(BaseMessage).
     */
    public final EntityDeletionOrUpdateAdapter deleteMessageAdapter;
    /**
     * Holds the BaseMessageDeletionAdapter instance and is used by both
     * deleteMessages(BaseMessage...) and deleteMessageList.
     */
    public final EntityDeletionOrUpdateAdapter updateMessageAdapter;
    /**
     * Holds the BaseMessageStatusUpdateQuery instance, used by updateReadStatus, which binds
     * status, uid and seq to positions 1, 2 and 3.
     */
    public final SharedSQLiteStatement updateStatusStatement;
    /**
     * Holds the BaseMessageContentUpdateQuery instance, used by updateContent, which binds
     * content, uid and seq to positions 1, 2 and 3.
     */
    public final SharedSQLiteStatement updateMsgIdStatement;
    /**
     * Holds the DeleteBaseMessageBySessionQuery instance, used by deleteMessages(String, int),
     * which binds sessionNo first and uid second.
     */
    public final SharedSQLiteStatement updateSessionStatement;
    /**
     * Holds the DeleteBaseMessageByUidQuery instance, used by deleteByUserId, which binds uid as
     * its only argument.
     */
    public final SharedSQLiteStatement deleteByUidStatement;

    /**
     * Each adapter and statement receives both this DAO and the database. The field a helper is
     * assigned to decides which method uses it, so swapping two assignments changes the SQL that a
     * method runs.
     */
    public MessageDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertMessageAdapter = new MessageInsertAdapter(this, database);
        this.insertMessagesAdapter = new MessageAbortInsertAdapter(this, database);
        this.updateMessageAdapter = new BaseMessageDeletionAdapter(this, database);
        this.deleteMessageAdapter = new BaseMessageUpdateAdapter(this, database);
        this.updateStatusStatement = new BaseMessageStatusUpdateQuery(this, database);
        this.updateMsgIdStatement = new BaseMessageContentUpdateQuery(this, database);
        this.updateSessionStatement = new DeleteBaseMessageBySessionQuery(this, database);
        this.clearStatement = new DeleteAllBaseMessageQuery(this, database);
        this.deleteByUidStatement = new DeleteBaseMessageByUidQuery(this, database);
    }

    // Returns the database the given DAO works on.
    public static RoomDatabase getDb(MessageDaoImpl dao) {
        return dao.db;
    }

    /**
     * Inserts one message through insertMessageAdapter and returns the new row id boxed as a Long.
     * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * insert back, so the exception reaches the caller with nothing written.
     */
    @Override
    public Long insertMessage(BaseMessage baseMessage) {
        this.db.beginTransaction();
        try {
            long insertAndReturnId = this.insertMessageAdapter.insertAndReturnId(baseMessage);
            this.db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Follows the same steps and uses the same adapter as insertMessage, so the two return the
     * same kind of result for the same input.
     */
    @Override
    public Long insert(BaseMessage baseMessage) {
        this.db.beginTransaction();
        try {
            long insertAndReturnId = this.insertMessageAdapter.insertAndReturnId(baseMessage);
            this.db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs the clear statement with no arguments and discards the affected-row count, so callers
     * cannot tell how many rows were removed.
     */
    @Override
    public void clear() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally. That hands it back to clearStatement for reuse even when executeUpdateDelete
        // throws.
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearStatement.release(acquire);
        }
    }

    /**
     * Inserts the whole list in one transaction and returns one boxed id per element, in list
     * order; an empty list gives an empty array. If any element fails, endTransaction without
     * success rolls back the rows already inserted in this call.
     */
    @Override
    public Long[] insertMessages(List<BaseMessage> list) {
        this.db.beginTransaction();
        try {
            Long[] insertAndReturnIdsArrayBox = this.insertMessagesAdapter.insertAndReturnIdsArrayBox(list);
            this.db.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Passes every given message to updateMessageAdapter, which holds the
     * BaseMessageDeletionAdapter, inside one transaction. Either all of them are handled or, on an
     * exception, none are.
     */
    @Override
    public void deleteMessages(BaseMessage... messages) {
        this.db.beginTransaction();
        try {
            this.updateMessageAdapter.handleMultiple(messages);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Array form of insertMessages that uses the same adapter but returns primitive ids, so no
     * element of the result can be null.
     */
    @Override
    public long[] insertMessageArray(BaseMessage... messages) {
        this.db.beginTransaction();
        try {
            long[] insertAndReturnIdsArray = this.insertMessagesAdapter.insertAndReturnIdsArray(messages);
            this.db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Looks up a row whose seq and uid both match and maps it into a ContentMessage, or returns
     * null when no row matches. Under SQL rules seq = NULL is never true, so a null seq always
     * yields null. With several matches and no ORDER BY, SQLite decides which row limit 1 keeps.
     */
    @Override
    public ContentMessage queryMessage(int uid, String seq) {
        Cursor cursor;
        ContentMessage result;
        // Lists the columns explicitly instead of SELECT *, which, besides the returned type, is
        // the only difference from findBySeq; the 2 is the number of placeholders bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id,msgId,uid,seq,cmd,fromNo,toNo,sessionNo,contentType,content,objectType,sendDate,statusReport,status,ext FROM basemessage where seq =? and uid =? limit 1", 2);
        // Placeholder 1 is seq and 2 is uid, following their order in the SQL rather than the
        // method's parameter order.
        if (seq == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, seq);
        }
        query.bindLong(2, uid);
        cursor = this.db.query(query);
        try {
            // Columns are located by name, so their order in the SELECT list does not matter. A
            // missing column makes getColumnIndexOrThrow throw, and the catch below turns that
            // into close, release and rethrow.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            // moveToFirst is false on an empty result, which is the only path to a null return.
            if (cursor.moveToFirst()) {
                ContentMessage message = new ContentMessage();
                Long id = null;
                // id is the only column checked for NULL, so a missing id stays null instead of
                // becoming a number; every other column is copied with the getter matching its
                // field type.
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                message.setId(id);
                message.setMsgId(cursor.getString(msgIdIndex));
                message.setUid(cursor.getInt(uidIndex));
                message.setSeq(cursor.getString(seqIndex));
                message.setCmd(cursor.getInt(cmdIndex));
                message.setFromNo(cursor.getString(fromNoIndex));
                message.setToNo(cursor.getString(toNoIndex));
                message.setSessionNo(cursor.getString(sessionNoIndex));
                message.setContentType(cursor.getInt(contentTypeIndex));
                message.setContent(cursor.getString(contentIndex));
                message.setObjectType(cursor.getInt(objectTypeIndex));
                message.setSendDate(cursor.getLong(sendDateIndex));
                message.setStatusReport(cursor.getInt(statusReportIndex));
                message.setStatus(cursor.getInt(statusIndex));
                message.setExt(cursor.getString(extIndex));
                result = message;
            } else {
                result = null;
            }
            // The cursor is closed and query.release() is called before the return, so the entity is
            // fully built from the cursor first.
            cursor.close();
            query.release();
            return result;
        } catch (Throwable t) {
            cursor.close();
            query.release();
            throw t;
        }
    }

    @Override
    public int update(BaseMessage baseMessage) {
        this.db.beginTransaction();
        try {
            // Hands the message to deleteMessageAdapter, which holds the BaseMessageUpdateAdapter,
            // and returns the count handle reports; adding 0 leaves it unchanged, so a result of 0
            // means no row was affected.
            int count = this.deleteMessageAdapter.handle(baseMessage) + 0;
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * List form of deleteMessages(BaseMessage...), using the same adapter and one transaction for
     * the whole list.
     */
    @Override
    public void deleteMessageList(List<? extends BaseMessage> list) {
        this.db.beginTransaction();
        try {
            this.updateMessageAdapter.handleMultiple(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Binds status, uid and seq to placeholders 1, 2 and 3 of updateStatusStatement and returns
     * the row count that executeUpdateDelete reports. The binding order must match the statement's
     * placeholders, not this method's parameter order.
     */
    @Override
    public int updateReadStatus(int uid, String seq, int status) {
        SupportSQLiteStatement acquire = this.updateStatusStatement.acquire();
        this.db.beginTransaction();
        try {
            // Binding happens inside the try, so a failing bind still ends the transaction and
            // releases the statement.
            acquire.bindLong(1, status);
            acquire.bindLong(2, uid);
            if (seq == null) {
                acquire.bindNull(3);
            } else {
                acquire.bindString(3, seq);
            }
            // The count is read before setTransactionSuccessful, so a failure while executing
            // leaves nothing committed and no count returned.
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            this.updateStatusStatement.release(acquire);
        }
    }

    /**
     * Binds uid as the only argument of deleteByUidStatement and ignores the row count, so callers
     * cannot tell whether anything was deleted.
     */
    @Override
    public void deleteByUserId(int uid) {
        SupportSQLiteStatement acquire = this.deleteByUidStatement.acquire();
        this.db.beginTransaction();
        try {
            acquire.bindLong(1, uid);
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteByUidStatement.release(acquire);
        }
    }

    /**
     * Reads every row of the table into BaseMessage objects in cursor order, all at once. An empty
     * table gives an empty list, never null.
     */
    @Override
    public List<BaseMessage> findAllMessages() {
        Cursor cursor;
        // SELECT * with zero bound arguments; the column indexes below are found by name, so the
        // table's column order does not matter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM basemessage", 0);
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            // getCount sizes the list up front to the number of rows, so adding them never grows
            // it.
            ArrayList<BaseMessage> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BaseMessage baseMessage = new BaseMessage();
                baseMessage.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                baseMessage.setMsgId(cursor.getString(msgIdIndex));
                baseMessage.setUid(cursor.getInt(uidIndex));
                baseMessage.setSeq(cursor.getString(seqIndex));
                baseMessage.setCmd(cursor.getInt(cmdIndex));
                baseMessage.setFromNo(cursor.getString(fromNoIndex));
                baseMessage.setToNo(cursor.getString(toNoIndex));
                baseMessage.setSessionNo(cursor.getString(sessionNoIndex));
                baseMessage.setContentType(cursor.getInt(contentTypeIndex));
                baseMessage.setContent(cursor.getString(contentIndex));
                baseMessage.setStatus(cursor.getInt(statusIndex));
                baseMessage.setObjectType(cursor.getInt(objectTypeIndex));
                baseMessage.setSendDate(cursor.getLong(sendDateIndex));
                baseMessage.setStatusReport(cursor.getInt(statusReportIndex));
                baseMessage.setExt(cursor.getString(extIndex));
                arrayList.add(baseMessage);
            }
            return arrayList;
        } finally {
            // The list readers close and release in finally, which covers both the normal return
            // and any exception in one place.
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds content, uid and seq to placeholders 1, 2 and 3 of updateMsgIdStatement, which holds
     * the BaseMessageContentUpdateQuery, and returns the affected-row count. A null content or seq
     * is bound as SQL NULL rather than rejected.
     */
    @Override
    public int updateContent(int uid, String seq, String content) {
        SupportSQLiteStatement acquire = this.updateMsgIdStatement.acquire();
        this.db.beginTransaction();
        try {
            if (content == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, content);
            }
            acquire.bindLong(2, uid);
            if (seq == null) {
                acquire.bindNull(3);
            } else {
                acquire.bindString(3, seq);
            }
            int count = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
            this.updateMsgIdStatement.release(acquire);
        }
    }

    /**
     * Runs updateSessionStatement, which holds the DeleteBaseMessageBySessionQuery, binding
     * sessionNo first and uid second. It overloads deleteMessages(BaseMessage...) but runs a
     * shared statement instead of the entity adapter, and it ignores the row count.
     */
    @Override
    public void deleteMessages(String sessionNo, int uid) {
        SupportSQLiteStatement acquire = this.updateSessionStatement.acquire();
        this.db.beginTransaction();
        try {
            if (sessionNo == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, sessionNo);
            }
            acquire.bindLong(2, uid);
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateSessionStatement.release(acquire);
        }
    }

    /**
     * Runs the same query and mapping as findAllMessages; the trailing space in its SQL does not
     * change the result.
     */
    @Override
    public List<BaseMessage> getAll() {
        Cursor cursor;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM basemessage ", 0);
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            ArrayList<BaseMessage> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BaseMessage baseMessage = new BaseMessage();
                baseMessage.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                baseMessage.setMsgId(cursor.getString(msgIdIndex));
                baseMessage.setUid(cursor.getInt(uidIndex));
                baseMessage.setSeq(cursor.getString(seqIndex));
                baseMessage.setCmd(cursor.getInt(cmdIndex));
                baseMessage.setFromNo(cursor.getString(fromNoIndex));
                baseMessage.setToNo(cursor.getString(toNoIndex));
                baseMessage.setSessionNo(cursor.getString(sessionNoIndex));
                baseMessage.setContentType(cursor.getInt(contentTypeIndex));
                baseMessage.setContent(cursor.getString(contentIndex));
                baseMessage.setStatus(cursor.getInt(statusIndex));
                baseMessage.setObjectType(cursor.getInt(objectTypeIndex));
                baseMessage.setSendDate(cursor.getLong(sendDateIndex));
                baseMessage.setStatusReport(cursor.getInt(statusReportIndex));
                baseMessage.setExt(cursor.getString(extIndex));
                arrayList.add(baseMessage);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Does the same lookup as queryMessage, but with SELECT * and a BaseMessage result. It returns
     * null when nothing matches, including whenever seq is null.
     */
    @Override
    public BaseMessage findBySeq(int uid, String seq) {
        Cursor cursor;
        BaseMessage result;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM basemessage where seq =? and uid =? limit 1", 2);
        if (seq == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, seq);
        }
        query.bindLong(2, uid);
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            if (cursor.moveToFirst()) {
                BaseMessage message = new BaseMessage();
                Long id = null;
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                message.setId(id);
                message.setMsgId(cursor.getString(msgIdIndex));
                message.setUid(cursor.getInt(uidIndex));
                message.setSeq(cursor.getString(seqIndex));
                message.setCmd(cursor.getInt(cmdIndex));
                message.setFromNo(cursor.getString(fromNoIndex));
                message.setToNo(cursor.getString(toNoIndex));
                message.setSessionNo(cursor.getString(sessionNoIndex));
                message.setContentType(cursor.getInt(contentTypeIndex));
                message.setContent(cursor.getString(contentIndex));
                message.setStatus(cursor.getInt(statusIndex));
                message.setObjectType(cursor.getInt(objectTypeIndex));
                message.setSendDate(cursor.getLong(sendDateIndex));
                message.setStatusReport(cursor.getInt(statusReportIndex));
                message.setExt(cursor.getString(extIndex));
                result = message;
            } else {
                result = null;
            }
            // The entity is fully built before the cursor is closed, since nothing can be read
            // from a closed cursor.
            cursor.close();
            query.release();
            return result;
        } catch (Throwable t) {
            cursor.close();
            query.release();
            throw t;
        }
    }

    /**
     * Builds and binds the query at once but runs nothing here. Single.fromCallable invokes
     * MessageQueryCallable, which gets this DAO and the query, on each subscription and on
     * whatever scheduler the subscriber picks.
     */
    @Override
    public Single<BaseMessage> findLatestByUid(int uid) {
        // order by msgId desc with limit 1 keeps the single row with the greatest msgId for the
        // uid; the 1 is the number of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM basemessage where uid =? order by msgId desc limit 1", 1);
        query.bindLong(1, uid);
        return Single.fromCallable(new MessageQueryCallable(this, query));
    }

    /**
     * Returns the earliest message for the uid and session, ordered by sendDate ascending with
     * msgId breaking ties, or null when the session has no rows. For example, rows with sendDate
     * 700, 300 and 500 give the 300 row.
     */
    @Override
    public ContentMessage getFirstMessage(int uid, String sessionNo) {
        Cursor cursor;
        ContentMessage result;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from basemessage where uid=? and sessionNo=? order by sendDate ,msgId limit 1", 2);
        // uid is bound at position 1 and sessionNo at 2, matching the SQL; a null sessionNo
        // becomes NULL and matches no row.
        query.bindLong(1, uid);
        if (sessionNo == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, sessionNo);
        }
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            if (cursor.moveToFirst()) {
                ContentMessage message = new ContentMessage();
                Long id = null;
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                message.setId(id);
                message.setMsgId(cursor.getString(msgIdIndex));
                message.setUid(cursor.getInt(uidIndex));
                message.setSeq(cursor.getString(seqIndex));
                message.setCmd(cursor.getInt(cmdIndex));
                message.setFromNo(cursor.getString(fromNoIndex));
                message.setToNo(cursor.getString(toNoIndex));
                message.setSessionNo(cursor.getString(sessionNoIndex));
                message.setContentType(cursor.getInt(contentTypeIndex));
                message.setContent(cursor.getString(contentIndex));
                message.setStatus(cursor.getInt(statusIndex));
                message.setObjectType(cursor.getInt(objectTypeIndex));
                message.setSendDate(cursor.getLong(sendDateIndex));
                message.setStatusReport(cursor.getInt(statusReportIndex));
                message.setExt(cursor.getString(extIndex));
                result = message;
            } else {
                result = null;
            }
            cursor.close();
            query.release();
            return result;
        } catch (Throwable t) {
            cursor.close();
            query.release();
            throw t;
        }
    }

    /**
     * Returns up to limit messages of one uid and session that were sent strictly after sendDate,
     * oldest first. With rows at 100, 200, 300 and 400 and sendDate 200, limit 1 gives only the
     * 300 row and limit 5 gives 300 then 400. A limit of 0 gives an empty list, and in SQLite a
     * negative limit removes the cap.
     */
    @Override
    public List<ContentMessage> queryMessagesAfter(String sessionNo, int uid, long sendDate, int limit) {
        Cursor cursor;
        // Placeholders are 1 uid, 2 sessionNo, 3 sendDate and 4 limit; the method's parameters
        // come in a different order, so the binding follows the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id,msgId,uid,seq,cmd,fromNo,toNo,sessionNo,contentType,content,objectType,sendDate,statusReport,status,ext from basemessage where uid=? and sessionNo=? and sendDate>? order by sendDate ,msgId  limit ? ", 4);
        query.bindLong(1, uid);
        if (sessionNo == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, sessionNo);
        }
        query.bindLong(3, sendDate);
        query.bindLong(4, limit);
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            // Rows are added in SQL order, so index 0 is the message sent closest after sendDate.
            ArrayList<ContentMessage> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContentMessage contentMessage = new ContentMessage();
                contentMessage.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                contentMessage.setMsgId(cursor.getString(msgIdIndex));
                contentMessage.setUid(cursor.getInt(uidIndex));
                contentMessage.setSeq(cursor.getString(seqIndex));
                contentMessage.setCmd(cursor.getInt(cmdIndex));
                contentMessage.setFromNo(cursor.getString(fromNoIndex));
                contentMessage.setToNo(cursor.getString(toNoIndex));
                contentMessage.setSessionNo(cursor.getString(sessionNoIndex));
                contentMessage.setContentType(cursor.getInt(contentTypeIndex));
                contentMessage.setContent(cursor.getString(contentIndex));
                contentMessage.setObjectType(cursor.getInt(objectTypeIndex));
                contentMessage.setSendDate(cursor.getLong(sendDateIndex));
                contentMessage.setStatusReport(cursor.getInt(statusReportIndex));
                contentMessage.setStatus(cursor.getInt(statusIndex));
                contentMessage.setExt(cursor.getString(extIndex));
                arrayList.add(contentMessage);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Finds a row with the given msgId without filtering by uid and maps it into a BaseMessage. It
     * returns null when no row matches or when msgId is null.
     */
    @Override
    public BaseMessage findByMsgId(String msgId) {
        Cursor cursor;
        BaseMessage result;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM basemessage where msgId =? limit 1", 1);
        if (msgId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, msgId);
        }
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            if (cursor.moveToFirst()) {
                BaseMessage message = new BaseMessage();
                Long id = null;
                if (!cursor.isNull(idIndex)) {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                message.setId(id);
                message.setMsgId(cursor.getString(msgIdIndex));
                message.setUid(cursor.getInt(uidIndex));
                message.setSeq(cursor.getString(seqIndex));
                message.setCmd(cursor.getInt(cmdIndex));
                message.setFromNo(cursor.getString(fromNoIndex));
                message.setToNo(cursor.getString(toNoIndex));
                message.setSessionNo(cursor.getString(sessionNoIndex));
                message.setContentType(cursor.getInt(contentTypeIndex));
                message.setContent(cursor.getString(contentIndex));
                message.setStatus(cursor.getInt(statusIndex));
                message.setObjectType(cursor.getInt(objectTypeIndex));
                message.setSendDate(cursor.getLong(sendDateIndex));
                message.setStatusReport(cursor.getInt(statusReportIndex));
                message.setExt(cursor.getString(extIndex));
                result = message;
            } else {
                result = null;
            }
            cursor.close();
            query.release();
            return result;
        } catch (Throwable t) {
            cursor.close();
            query.release();
            throw t;
        }
    }

    /**
     * Mirrors queryMessagesAfter, taking rows strictly before sendDate, newest first, by sendDate
     * then msgId descending. With rows at 100, 200, 300 and 400 and sendDate 300, limit 1 gives
     * only the 200 row and limit 5 gives 200 then 100. Callers who need chronological order must
     * reverse the list.
     */
    @Override
    public List<ContentMessage> queryMessagesBefore(String sessionNo, int uid, long sendDate, int limit) {
        Cursor cursor;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id,msgId,uid,seq,cmd,fromNo,toNo,sessionNo,contentType,content,objectType,sendDate,statusReport,status,ext from basemessage where uid=? and sessionNo=? and sendDate<? order by sendDate desc,msgId desc limit ?", 4);
        query.bindLong(1, uid);
        if (sessionNo == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, sessionNo);
        }
        query.bindLong(3, sendDate);
        query.bindLong(4, limit);
        cursor = this.db.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int msgIdIndex = cursor.getColumnIndexOrThrow("msgId");
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int cmdIndex = cursor.getColumnIndexOrThrow("cmd");
            int fromNoIndex = cursor.getColumnIndexOrThrow("fromNo");
            int toNoIndex = cursor.getColumnIndexOrThrow("toNo");
            int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
            int contentTypeIndex = cursor.getColumnIndexOrThrow("contentType");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
            int sendDateIndex = cursor.getColumnIndexOrThrow("sendDate");
            int statusReportIndex = cursor.getColumnIndexOrThrow("statusReport");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int extIndex = cursor.getColumnIndexOrThrow("ext");
            // Index 0 of the list is the message sent closest before sendDate, because the
            // descending ORDER BY is kept as rows are added.
            ArrayList<ContentMessage> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContentMessage contentMessage = new ContentMessage();
                contentMessage.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                contentMessage.setMsgId(cursor.getString(msgIdIndex));
                contentMessage.setUid(cursor.getInt(uidIndex));
                contentMessage.setSeq(cursor.getString(seqIndex));
                contentMessage.setCmd(cursor.getInt(cmdIndex));
                contentMessage.setFromNo(cursor.getString(fromNoIndex));
                contentMessage.setToNo(cursor.getString(toNoIndex));
                contentMessage.setSessionNo(cursor.getString(sessionNoIndex));
                contentMessage.setContentType(cursor.getInt(contentTypeIndex));
                contentMessage.setContent(cursor.getString(contentIndex));
                contentMessage.setObjectType(cursor.getInt(objectTypeIndex));
                contentMessage.setSendDate(cursor.getLong(sendDateIndex));
                contentMessage.setStatusReport(cursor.getInt(statusReportIndex));
                contentMessage.setStatus(cursor.getInt(statusIndex));
                contentMessage.setExt(cursor.getString(extIndex));
                arrayList.add(contentMessage);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
