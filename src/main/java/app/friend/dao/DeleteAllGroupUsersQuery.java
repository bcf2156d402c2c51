/*
 * Reusable Room statement that deletes every row of GroupUserTable; the where clause 1=1 matches
 * all rows, so it takes no bound arguments.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllGroupUsersQuery extends SharedSQLiteStatement {
    public final GroupUserDaoImpl dao;

    public DeleteAllGroupUsersQuery(GroupUserDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "delete from GroupUserTable where  1=1";
    }
}
