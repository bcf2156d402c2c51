/*
 * Runs a bound Room query against the database reached through a MessageDaoImpl and turns the
 * first result row into a BaseMessage. Column positions are looked up by name before any row is
 * read. A result that lacks any of the fifteen columns therefore fails even when it has no rows.
 * The cursor is closed at the end of each call. The query object is only released in finalize,
 * when the garbage collector reclaims this callable, so call can be run again on the same bound
 * query.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;

import com.nordelor.common.entity.BaseMessage;

import java.util.concurrent.Callable;

/**
 * Reads the first row of the bound query as a BaseMessage. Callers never receive null: if there is
 * no row, call throws EmptyResultSetException.
 */
public class MessageQueryCallable implements Callable<BaseMessage> {

    /**
     * The bound query stays acquired across calls to call; nothing else in this class releases it.
     */
    public final RoomSQLiteQuery statement;

    @Override
    public void finalize() {
        // Runs only when the garbage collector finalizes this object. release hands the query back
        // to Room's pool, so the object must not be used after that.
        statement.release();
    }

    public final MessageDaoImpl database;

    public MessageQueryCallable(MessageDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public BaseMessage call() throws Exception {
        BaseMessage _result=null;
        // The query runs synchronously on whichever thread invokes call, on the database that
        // MessageDaoImpl.getDb returns for this DAO.
        final Cursor _cursor = MessageDaoImpl.getDb(database).query(statement);
        try {
            // getColumnIndexOrThrow raises IllegalArgumentException for a column name missing from
            // the result, so the query must select all fifteen of these names.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
            final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
            final int _cursorIndexOfFromNo = _cursor.getColumnIndexOrThrow("fromNo");
            final int _cursorIndexOfToNo = _cursor.getColumnIndexOrThrow("toNo");
            final int _cursorIndexOfSessionNo = _cursor.getColumnIndexOrThrow("sessionNo");
            final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfObjectType = _cursor.getColumnIndexOrThrow("objectType");
            final int _cursorIndexOfSendDate = _cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfStatusReport = _cursor.getColumnIndexOrThrow("statusReport");
            final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
            // Only the first row is mapped and any later rows are ignored. When several rows can
            // match, the query's ORDER BY or LIMIT decides which message is returned.
            if (_cursor.moveToFirst()) {
                _result = new BaseMessage();
                final Long _tmpId;
                // id is the only column tested with isNull, because setId takes a boxed Long that
                // can hold null. The other numeric columns are read with getInt or getLong with no
                // null test.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpMsgId;
                _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                _result.setMsgId(_tmpMsgId);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpSeq;
                _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
                _result.setSeq(_tmpSeq);
                final int _tmpCmd;
                _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
                _result.setCmd(_tmpCmd);
                final String _tmpFromNo;
                _tmpFromNo = _cursor.getString(_cursorIndexOfFromNo);
                _result.setFromNo(_tmpFromNo);
                final String _tmpToNo;
                _tmpToNo = _cursor.getString(_cursorIndexOfToNo);
                _result.setToNo(_tmpToNo);
                final String _tmpSessionNo;
                _tmpSessionNo = _cursor.getString(_cursorIndexOfSessionNo);
                _result.setSessionNo(_tmpSessionNo);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                _result.setContentType(_tmpContentType);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpObjectType;
                _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
                _result.setObjectType(_tmpObjectType);
                final long _tmpSendDate;
                // sendDate is read with getLong rather than getInt, so values beyond the int range
                // are kept whole.
                _tmpSendDate = _cursor.getLong(_cursorIndexOfSendDate);
                _result.setSendDate(_tmpSendDate);
                final int _tmpStatusReport;
                _tmpStatusReport = _cursor.getInt(_cursorIndexOfStatusReport);
                _result.setStatusReport(_tmpStatusReport);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                _result.setExt(_tmpExt);
            } else {
                _result = null;
            }
            // This is reached as null only through the empty-cursor branch. The exception message
            // appends statement.getSql() after the fixed text.
            if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return _result;
        } finally {
            // The cursor is closed on every path, including the EmptyResultSetException above,
            // while the query object stays acquired for later calls.
            _cursor.close();
        }
    }
}
