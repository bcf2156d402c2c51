/*
 * Stores and reads condition-action rows in conditionactiontable through Room, with most
 * operations keyed by uid. Each write wraps one adapter or shared-statement call in a database
 * transaction and marks it successful only after that call returns, so a thrown error rolls the
 * work back. The two list and lookup reads bind their arguments into a pooled RoomSQLiteQuery,
 * copy each cursor row field by field into a ConditionActionTable, then close the cursor and
 * release the query in a finally block. The per-type count is the one read that runs lazily,
 * through a Single.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.nordelor.common.dao.room.entity.ConditionActionTable;
import com.nordelor.common.entity.ConditionActionCountEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ConditionActionDaoImpl implements ConditionActionDao {
    /**
     * The database every method here runs against; it is also exposed to other classes through
     * getDatabase.
     */
    public final RoomDatabase __db;

    public final EntityDeletionOrUpdateAdapter conditionActionDeletionAdapter;

    public final EntityInsertionAdapter conditionActionInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter conditionActionUpdateAdapter;

    /**
     * Reused across calls: acquire hands out the compiled statement and release gives it back, so
     * every use pairs them even when execution throws.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Builds each adapter and shared statement once, all on the same database, so later calls
     * reuse their compiled SQL instead of preparing it again on every call.
     */
    public ConditionActionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.conditionActionInsertionAdapter = new ConditionActionInsertionAdapter(this, __db);
        this.conditionActionDeletionAdapter = new ConditionActionDeletionAdapter(this, __db);
        this.conditionActionUpdateAdapter = new ConditionActionUpdateAdapter(this, __db);
        this.__preparedStmtOfUpdateReadStatus = new UpdateConditionActionReadQuery(this, __db);
        this.__preparedStmtOfClear = new ClearConditionActionQuery(this, __db);
    }

    // Gives the query callables access to the database.
    public static RoomDatabase getDatabase(ConditionActionDaoImpl dao) {
        return dao.__db;
    }

    /**
     * Deletes all given rows in one transaction, so if one delete throws, none of them is kept; an
     * empty argument list deletes nothing but still opens and commits a transaction.
     */
    @Override
    public void deleteConditionActions(ConditionActionTable... conditionActions) {
        __db.beginTransaction();
        try {
            conditionActionDeletionAdapter.handleMultiple(conditionActions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays held for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Returns the new row id boxed as a Long; if the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the insert back.
     */
    @Override
    public Long insert(ConditionActionTable conditionActionTable) {
        __db.beginTransaction();
        try {
            long _result = conditionActionInsertionAdapter.insertAndReturnId(conditionActionTable);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns one id per list element, in list order, and inserts them all under one transaction,
     * so a failure partway leaves none of the list stored.
     */
    @Override
    public Long[] insertConditionActions(List<ConditionActionTable> conditionActions) {
        __db.beginTransaction();
        try {
            Long[] _result = conditionActionInsertionAdapter.insertAndReturnIdsArrayBox(conditionActions);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateConditionActions(ConditionActionTable... conditionActions) {
        __db.beginTransaction();
        try {
            // Starts at 0 and adds the number of rows actually changed, so an empty argument list
            // or entities that match no row return 0.
            int _total = 0;
            _total += conditionActionUpdateAdapter.handleMultiple(conditionActions);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateReadStatus(int uid, int actionType, int isRead) {
        // Bind positions follow the shared statement's placeholders: position 1 takes isRead, 2
        // takes uid and 3 takes actionType. That differs from the parameter order and must stay
        // matched to the statement. The method returns how many rows the statement changed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, isRead);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, uid);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, actionType);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateReadStatus.release(_stmt);
        }
    }

    @Override
    public List<ConditionActionTable> getConditionActionsByUid(int uid) {
        // Returns every matching row; when no row matches, the result is an empty list, never
        // null.
        final String _sql = "SELECT * FROM conditionactiontable WHERE uid =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if
            // the table lacks a column, so a renamed column fails here instead of silently reading
            // the wrong value.
            final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
            final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfProjectType = _cursor.getColumnIndexOrThrow("projectType");
            final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
            final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("targetType");
            final int _cursorIndexOfAbbrImg = _cursor.getColumnIndexOrThrow("abbrImg");
            final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfRelationNo = _cursor.getColumnIndexOrThrow("relationNo");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfDel = _cursor.getColumnIndexOrThrow("del");
            final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
            // Sized to the row count up front, so the list does not need to grow while rows are
            // added.
            final List<ConditionActionTable> _result = new ArrayList<ConditionActionTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConditionActionTable _item;
                _item = new ConditionActionTable();
                final String _tmpSeq;
                _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
                _item.setSeq(_tmpSeq);
                final String _tmpMsgId;
                _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                _item.setMsgId(_tmpMsgId);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final int _tmpCmd;
                _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
                _item.setCmd(_tmpCmd);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _item.setUserNo(_tmpUserNo);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpProjectType;
                _tmpProjectType = _cursor.getInt(_cursorIndexOfProjectType);
                _item.setProjectType(_tmpProjectType);
                final int _tmpActionType;
                _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
                _item.setActionType(_tmpActionType);
                final int _tmpTargetType;
                _tmpTargetType = _cursor.getInt(_cursorIndexOfTargetType);
                _item.setTargetType(_tmpTargetType);
                final String _tmpAbbrImg;
                _tmpAbbrImg = _cursor.getString(_cursorIndexOfAbbrImg);
                _item.setAbbrImg(_tmpAbbrImg);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item.setCreated(_tmpCreated);
                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _item.setHeadpicImg(_tmpHeadpicImg);
                final String _tmpRelationNo;
                _tmpRelationNo = _cursor.getString(_cursorIndexOfRelationNo);
                _item.setRelationNo(_tmpRelationNo);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final boolean _tmpDel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDel);
                // del is stored as an integer: any nonzero value, such as 1, reads as true, and 0
                // reads as false.
                _tmpDel = _tmp != 0;
                _item.setDel(_tmpDel);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                // isRead follows the same rule: nonzero reads as true and 0 reads as false.
                _tmpIsRead = _tmp_1 != 0;
                _item.setRead(_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on failure alike, closing the cursor and returning the query to
            // its pool, so neither may be used after this point.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConditionActionTable findBySeq(int uid, String seq) {
        final String _sql = "SELECT * FROM conditionactiontable WHERE uid =? and seq=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        // A null seq is bound as SQL NULL. Because seq = NULL is never true in SQL, a call with a
        // null seq always returns null.
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
            final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfProjectType = _cursor.getColumnIndexOrThrow("projectType");
            final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
            final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("targetType");
            final int _cursorIndexOfAbbrImg = _cursor.getColumnIndexOrThrow("abbrImg");
            final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfRelationNo = _cursor.getColumnIndexOrThrow("relationNo");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfDel = _cursor.getColumnIndexOrThrow("del");
            final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
            final ConditionActionTable _result;
            // Reads only the first row, even if several rows share the uid and seq; when there is
            // no row, the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new ConditionActionTable();
                final String _tmpSeq;
                _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
                _result.setSeq(_tmpSeq);
                final String _tmpMsgId;
                _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                _result.setMsgId(_tmpMsgId);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final int _tmpCmd;
                _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
                _result.setCmd(_tmpCmd);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.setNickName(_tmpNickName);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _result.setUserNo(_tmpUserNo);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpProjectType;
                _tmpProjectType = _cursor.getInt(_cursorIndexOfProjectType);
                _result.setProjectType(_tmpProjectType);
                final int _tmpActionType;
                _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
                _result.setActionType(_tmpActionType);
                final int _tmpTargetType;
                _tmpTargetType = _cursor.getInt(_cursorIndexOfTargetType);
                _result.setTargetType(_tmpTargetType);
                final String _tmpAbbrImg;
                _tmpAbbrImg = _cursor.getString(_cursorIndexOfAbbrImg);
                _result.setAbbrImg(_tmpAbbrImg);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _result.setCreated(_tmpCreated);
                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _result.setHeadpicImg(_tmpHeadpicImg);
                final String _tmpRelationNo;
                _tmpRelationNo = _cursor.getString(_cursorIndexOfRelationNo);
                _result.setRelationNo(_tmpRelationNo);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final boolean _tmpDel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDel);
                _tmpDel = _tmp != 0;
                _result.setDel(_tmpDel);
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                _result.setRead(_tmpIsRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<ConditionActionCountEntity>> countActionsByType(int uid, int isRead) {
        // countNum adds 1 for each row, except rows of actionType 4 whose del is 0 or NULL, which
        // subtract 1. Example: actionType 4 with three undeleted rows and one row with del 1 gives
        // -3 + 1 = -2, while actionType 2 with five rows gives 5.
        final String _sql = "select actionType, sum(case when ifnull(del,0) = 0 and actionType=4 THEN   -1 else  1 end) countNum from conditionactiontable where isRead =? and uid=? group by actionType";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Placeholders are bound isRead first, then uid, matching their order in the SQL above
        // rather than the parameter order.
        _statement.bindLong(_argIndex, isRead);
        _argIndex = 2;
        _statement.bindLong(_argIndex, uid);
        // Arguments are bound now, but Single.fromCallable runs the callable only when the Single
        // is subscribed, so the query executes at subscription time and again on each new
        // subscription.
        return Single.fromCallable(new ConditionActionCountCallable(this, _statement));
    }
}
