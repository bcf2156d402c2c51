/*
 * Gives Room a reusable delete that removes every sessionentity row of one uid, which the caller
 * binds at index 1 before executing.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

    public class SessionDeleteByUidStatement extends SharedSQLiteStatement {
        public final SessionDaoImpl sessionDao;

        public SessionDeleteByUidStatement(SessionDaoImpl sessionDao, RoomDatabase database) {
            super(database);
            this.sessionDao = sessionDao;
        }

        @Override
        public String createQuery() {
            return "delete from sessionentity where uid =?";
        }
    }
