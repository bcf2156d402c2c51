/*
 * Gives Room a reusable delete of every sessionentity row. Room compiles createQuery once and
 * shares the compiled statement across executions, taking no bound arguments.
 */
package app.friend.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

    public class SessionDeleteAllStatement extends SharedSQLiteStatement {
        public final SessionDaoImpl sessionDao;

        public SessionDeleteAllStatement(SessionDaoImpl sessionDao, RoomDatabase database) {
            super(database);
            this.sessionDao = sessionDao;
        }

        @Override
        public String createQuery() {
            return "delete from sessionentity where 1=1";
        }
    }
