/*
 * Reusable Room statement that marks conditionactiontable rows read. The caller binds the new
 * isRead value at 1, uid at 2 and actionType at 3; rows whose isRead is already non-zero stay
 * untouched.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateConditionActionReadQuery extends SharedSQLiteStatement {

    public final ConditionActionDaoImpl database;

    public UpdateConditionActionReadQuery(ConditionActionDaoImpl database, RoomDatabase db) {
        super(db);
        this.database=database;
    }

    @Override
    public String createQuery() {
        final String _query = "update conditionactiontable set isRead=? where uid=? and isRead=0 and actionType=?";
        return _query;
    }
}
