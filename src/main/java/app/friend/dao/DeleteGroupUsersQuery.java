/*
 * Reusable Room statement that deletes all GroupUserTable rows for one uid and group number, with
 * uid bound first and groupNo second.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteGroupUsersQuery extends SharedSQLiteStatement {
    public final GroupUserDaoImpl dao;

    public DeleteGroupUsersQuery(GroupUserDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "delete from groupusertable where uid=? and groupNo=?";
    }
}
