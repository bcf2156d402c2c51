/*
 * Reusable Room statement that deletes the GroupUserTable rows matching one uid, group number and
 * user number, which callers bind in that order.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteGroupUserQuery extends SharedSQLiteStatement {
    public final GroupUserDaoImpl dao;

    public DeleteGroupUserQuery(GroupUserDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "delete from groupusertable where uid=? and groupNo=? and userNo=?";
    }
}
