/*
 * Writes every column of a SessionEntity back to the SessionEntity table row that has the same id,
 * for Room's entity update calls. Room prepares the createQuery statement once, then calls bind
 * for each entity. Placeholders 1 to 23 get the column values in the SET list's order, and
 * placeholder 24 gets the id for the WHERE clause. Booleans are stored as 1 or 0, and null strings
 * as SQL NULL.
 */
package app.friend.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.SessionEntity;

    public class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<SessionEntity> {
        public final SessionDaoImpl sessionDao;

        public SessionUpdateAdapter(SessionDaoImpl sessionDao, RoomDatabase database) {
            super(database);
            this.sessionDao = sessionDao;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, SessionEntity entity) {
            // Indices must follow the SET list order exactly. Shifting one would write each later
            // value into the wrong column.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getUid());
            // bindString rejects null, so every nullable string is routed to bindNull instead.
            if (entity.getSessionNo() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.getSessionNo());
            }

            if (entity.getSessionImg() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.getSessionImg());
            }

            if (entity.getSessionName() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.getSessionName());
            }

            if (entity.getLastMessage() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.getLastMessage());
            }

            statement.bindLong(7, entity.getLastMessageTime());
            // The int getters widen to long for bindLong with no loss.
            statement.bindLong(8, entity.getUnread());
            statement.bindLong(9, entity.getObjectType());
            if (entity.getLastSeq() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, entity.getLastSeq());
            }

            // Each boolean is written as 1 or 0, which the cursor readers in this package map back
            // to true only when the value is nonzero.
            statement.bindLong(11, (long)(entity.isMuteNotify() ? 1 : 0));
            statement.bindLong(12, (long)(entity.isTopChat() ? 1 : 0));
            statement.bindLong(13, (long)(entity.isChatPwdSwitch() ? 1 : 0));
            statement.bindLong(14, (long)(entity.isShowAlias() ? 1 : 0));
            statement.bindLong(15, (long)(entity.isToMailList() ? 1 : 0));
            statement.bindLong(16, (long)(entity.isInvitationApproval() ? 1 : 0));
            statement.bindLong(17, (long)(entity.isMuteAll() ? 1 : 0));
            statement.bindLong(18, (long)(entity.isKickOut() ? 1 : 0));
            statement.bindLong(19, (long)(entity.isAitStatus() ? 1 : 0));
            statement.bindLong(20, (long)(entity.isGroupTopChat() ? 1 : 0));
            if (entity.getAlias() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, entity.getAlias());
            }

            if (entity.getGroupNotice() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, entity.getGroupNotice());
            }

            statement.bindLong(23, (long)(entity.isMemberContactForbid() ? 1 : 0));
            // parameter of the WHERE `id` = ? clause
            statement.bindLong(24, entity.getId());
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a constraint violation fail this statement and undo its changes. An
            // entity whose id matches no row changes nothing.
            return "UPDATE OR ABORT `SessionEntity` SET `id` = ?,`uid` = ?,`sessionNo` = ?,`sessionImg` = ?,`sessionName` = ?,`lastMessage` = ?,`lastMessageTime` = ?,`unread` = ?,`objectType` = ?,`lastSeq` = ?,`muteNotify` = ?,`topChat` = ?,`chatPwdSwitch` = ?,`showAlias` = ?,`toMailList` = ?,`invitationApproval` = ?,`muteAll` = ?,`isKickOut` = ?,`aitStatus` = ?,`groupTopChat` = ?,`alias` = ?,`groupNotice` = ?,`memberContactForbid` = ? WHERE `id` = ?";
        }
    }
