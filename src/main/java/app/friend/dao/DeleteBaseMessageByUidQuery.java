/*
 * Reusable Room statement that deletes every basemessage row whose uid equals the single value the
 * caller binds at index 1.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteBaseMessageByUidQuery  extends SharedSQLiteStatement {


    public final MessageDaoImpl database;

    public DeleteBaseMessageByUidQuery(MessageDaoImpl database,RoomDatabase db) {
        super(db);
        this.database=database;
    }

    @Override
    public String createQuery() {
        final String _query = "delete from basemessage where uid =?";
        return _query;
    }
}
