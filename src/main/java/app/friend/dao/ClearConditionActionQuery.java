/*
 * Reusable Room statement that deletes every row of ConditionActionTable; the always-true 1=1
 * condition matches all rows, and no arguments are bound.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClearConditionActionQuery  extends SharedSQLiteStatement {

    public final ConditionActionDaoImpl database;

    public ClearConditionActionQuery(ConditionActionDaoImpl database, RoomDatabase db) {
        super(db);
        this.database=database;
    }

    @Override
    public String createQuery() {
        final String _query = "delete from ConditionActionTable where   1=1";
        return _query;
    }
}
