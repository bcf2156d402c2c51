/*
 * Gives Room a reusable delete of sessionentity rows that match both a uid and a sessionNo.
 * Callers must bind uid at index 1 and sessionNo at index 2.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

    public class SessionDeleteByUidAndNoStatement extends SharedSQLiteStatement {
        public final SessionDaoImpl sessionDao;

        public SessionDeleteByUidAndNoStatement(SessionDaoImpl sessionDao, RoomDatabase database) {
            super(database);
            this.sessionDao = sessionDao;
        }

        @Override
        public String createQuery() {
            return "delete from sessionentity where uid =? and sessionNo=?";
        }
    }
