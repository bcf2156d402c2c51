/*
 * Runs a prepared Room query and turns each result row into a ConditionActionCountEntity by
 * reading the integer columns actionType and countNum. As a Callable, the query runs on whatever
 * thread invokes call(), and the result is a list of the mapped rows.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.nordelor.common.entity.ConditionActionCountEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ConditionActionCountCallable implements Callable<List<ConditionActionCountEntity>> {
    public final RoomSQLiteQuery statement;

    public final ConditionActionDaoImpl database;

    public ConditionActionCountCallable(ConditionActionDaoImpl database, RoomSQLiteQuery statement) {
        this.database=database;
        this.statement=statement;
    }

    /**
     * The bound query is released only when the garbage collector finalizes this callable; call()
     * never releases it, so repeated calls reuse the same statement.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<ConditionActionCountEntity> call() throws Exception {
        // The cursor comes from the database returned by ConditionActionDaoImpl.getDatabase for
        // the owning DAO, and the finally block closes it even if a column lookup throws.
        final Cursor _cursor = ConditionActionDaoImpl.getDatabase(database).query(statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the SELECT must alias its sum as countNum.
            final int _cursorIndexOfActionType = _cursor.getColumnIndexOrThrow("actionType");
            final int _cursorIndexOfCountNum = _cursor.getColumnIndexOrThrow("countNum");
            // The list is sized from the row count; an empty cursor yields an empty list, never
            // null.
            final List<ConditionActionCountEntity> _result = new ArrayList<ConditionActionCountEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConditionActionCountEntity _item;
                _item = new ConditionActionCountEntity();
                final int _tmpActionType;
                _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
                _item.setActionType(_tmpActionType);
                final int _tmpCountNum;
                _tmpCountNum = _cursor.getInt(_cursorIndexOfCountNum);
                _item.setCountNum(_tmpCountNum);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
