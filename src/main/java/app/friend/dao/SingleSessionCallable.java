/*
 * Runs a prepared session query and turns only its first row into a SessionEntity. An empty result
 * is reported by throwing EmptyResultSetException, never by returning null. Column positions are
 * looked up by name, and integer flag columns become booleans, nonzero meaning true. The cursor is
 * closed on both the return and the throw path. The statement is kept until finalize, so call can
 * run the query again.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import com.nordelor.common.dao.room.entity.SessionEntity;

import java.util.concurrent.Callable;

public class SingleSessionCallable implements Callable<SessionEntity> {
        /**
         * Used here only to reach the database that the query runs on.
         */
        public final SessionDaoImpl sessionDao;
        /**
         * Prepared query with its arguments already bound; its SQL text also goes into the
         * empty-result message.
         */
        public final RoomSQLiteQuery statement;

        @Override
        public void finalize() {
            // Releasing only on collection keeps the statement valid across repeated calls.
            this.statement.release();
        }

        public SingleSessionCallable(SessionDaoImpl sessionDao, RoomSQLiteQuery statement) {
            this.sessionDao = sessionDao;
            this.statement = statement;
        }

        @Override
        public SessionEntity call() throws Exception {
            // Opening the cursor happens before the try, so a failure here leaves nothing to
            // close.
            Cursor cursor = SessionDaoImpl.getDatabase(this.sessionDao).query(this.statement);

            SessionEntity result;
            try {
                // All columns are resolved before moving the cursor, so a missing column throws
                // IllegalArgumentException even when the result has no rows.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int uidIndex = cursor.getColumnIndexOrThrow("uid");
                int sessionNoIndex = cursor.getColumnIndexOrThrow("sessionNo");
                int sessionImgIndex = cursor.getColumnIndexOrThrow("sessionImg");
                int sessionNameIndex = cursor.getColumnIndexOrThrow("sessionName");
                int lastMessageIndex = cursor.getColumnIndexOrThrow("lastMessage");
                int lastMessageTimeIndex = cursor.getColumnIndexOrThrow("lastMessageTime");
                int unreadIndex = cursor.getColumnIndexOrThrow("unread");
                int objectTypeIndex = cursor.getColumnIndexOrThrow("objectType");
                int lastSeqIndex = cursor.getColumnIndexOrThrow("lastSeq");
                int muteNotifyIndex = cursor.getColumnIndexOrThrow("muteNotify");
                int topChatIndex = cursor.getColumnIndexOrThrow("topChat");
                int chatPwdSwitchIndex = cursor.getColumnIndexOrThrow("chatPwdSwitch");
                int showAliasIndex = cursor.getColumnIndexOrThrow("showAlias");
                int toMailListIndex = cursor.getColumnIndexOrThrow("toMailList");
                int invitationApprovalIndex = cursor.getColumnIndexOrThrow("invitationApproval");
                int muteAllIndex = cursor.getColumnIndexOrThrow("muteAll");
                int kickOutIndex = cursor.getColumnIndexOrThrow("isKickOut");
                int aitStatusIndex = cursor.getColumnIndexOrThrow("aitStatus");
                int groupTopChatIndex = cursor.getColumnIndexOrThrow("groupTopChat");
                int aliasIndex = cursor.getColumnIndexOrThrow("alias");
                int groupNoticeIndex = cursor.getColumnIndexOrThrow("groupNotice");
                int memberContactForbidIndex = cursor.getColumnIndexOrThrow("memberContactForbid");
                // Only the first row is mapped. If several rows match, the rest are ignored and
                // the first in the cursor's order wins.
                if (cursor.moveToFirst()) {
                    SessionEntity entity = new SessionEntity();
                    entity.setId(cursor.getLong(idIndex));
                    entity.setUid(cursor.getInt(uidIndex));
                    entity.setSessionNo(cursor.getString(sessionNoIndex));
                    entity.setSessionImg(cursor.getString(sessionImgIndex));
                    entity.setSessionName(cursor.getString(sessionNameIndex));
                    entity.setLastMessage(cursor.getString(lastMessageIndex));
                    entity.setLastMessageTime(cursor.getLong(lastMessageTimeIndex));
                    entity.setUnread(cursor.getInt(unreadIndex));
                    entity.setObjectType(cursor.getInt(objectTypeIndex));
                    entity.setLastSeq(cursor.getString(lastSeqIndex));


                    // Only 0 gives false; any nonzero integer, such as 1 or 2, gives true. The
                    // same rule applies to every flag below.
                    boolean muteNotify = true;
                    if (cursor.getInt(muteNotifyIndex) == 0) {
                        muteNotify = false;
                    }

                    entity.setMuteNotify(muteNotify);
                    entity.setTopChat(cursor.getInt(topChatIndex) != 0);
                    entity.setChatPwdSwitch(cursor.getInt(chatPwdSwitchIndex) != 0);
                    entity.setShowAlias(cursor.getInt(showAliasIndex) != 0);
                    entity.setToMailList(cursor.getInt(toMailListIndex) != 0);
                    entity.setInvitationApproval(cursor.getInt(invitationApprovalIndex) != 0);
                    entity.setMuteAll(cursor.getInt(muteAllIndex) != 0);
                    entity.setKickOut(cursor.getInt(kickOutIndex) != 0);
                    entity.setAitStatus(cursor.getInt(aitStatusIndex) != 0);
                    entity.setGroupTopChat(cursor.getInt(groupTopChatIndex) != 0);
                    // String columns holding SQL NULL come back as null, so alias and groupNotice
                    // may be null.
                    entity.setAlias(cursor.getString(aliasIndex));
                    entity.setGroupNotice(cursor.getString(groupNoticeIndex));
                    entity.setMemberContactForbid(cursor.getInt(memberContactForbidIndex) != 0);
                    result = entity;
                } else {
                    result = null;
                }

                // A null result here means no row was found. It becomes an exception whose message
                // carries the SQL text from getSql, so callers never receive null.
                if (result != null) {
                    return result;
                } else {
                    throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
                }
            } finally {
                // The finally block runs before either the return or the thrown exception leaves
                // the method, so the cursor is always closed.
                cursor.close();
            }
        }
    }
