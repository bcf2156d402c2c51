/*
 * Runs a prepared session query and copies each result row into a new SessionEntity, returning
 * them as a list. Column positions are looked up by name once per call. Each row is then read
 * field by field, with integer flag columns turned into booleans. The cursor is closed on every
 * exit path. The prepared statement is held until this object is finalized, so call can run the
 * same query again.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.nordelor.common.dao.room.entity.SessionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

    public class SessionListCallable implements Callable<List<SessionEntity>> {
        /**
         * Used here only to reach the database that the query runs on.
         */
        public final SessionDaoImpl sessionDao;
        /**
         * Prepared query with its arguments already bound; this class runs it but binds nothing.
         */
        public final RoomSQLiteQuery statement;

        @Override
        public void finalize() {
            this.statement.release();
        }

        public SessionListCallable(SessionDaoImpl sessionDao, RoomSQLiteQuery statement) {
            this.sessionDao = sessionDao;
            this.statement = statement;
        }

        @Override
        public List<SessionEntity> call() throws Exception {
            // Opening the cursor happens before the try, so a failure here leaves no cursor to
            // close.
            Cursor cursor = SessionDaoImpl.getDatabase(this.sessionDao).query(this.statement);

            List result;
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so a
                // projection missing any of these names fails before any row is read.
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
                // Sizing the list from getCount avoids regrowth. An empty result yields an empty
                // list, never null.
                ArrayList sessions = new ArrayList(cursor.getCount());

                // The outer loop runs exactly once. The inner loop leaves only through its break
                // once moveToNext returns false, and the outer break then follows at once.
                while(true) {
                    while(true) {
                        if (!cursor.moveToNext()) {
                            result = sessions;
                            break;
                        }

                        // A fresh entity is built for every row, so entries in the list share no
                        // state.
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
                        // Flags are stored as integers. Only 0 gives false; any nonzero value,
                        // such as 1 or 2, gives true.
                        boolean muteNotify = true;
                        if (cursor.getInt(muteNotifyIndex) == 0) {
                            muteNotify = false;
                        }

                        entity.setMuteNotify(muteNotify);
                        entity.setTopChat(cursor.getInt(topChatIndex) != 0);
                        // The one variable value is reused for every later flag. Each if/else
                        // assigns it before its setter, so no flag carries over the previous
                        // column's result.
                        boolean value;
                        if (cursor.getInt(chatPwdSwitchIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setChatPwdSwitch(value);
                        if (cursor.getInt(showAliasIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setShowAlias(value);
                        if (cursor.getInt(toMailListIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setToMailList(value);
                        if (cursor.getInt(invitationApprovalIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setInvitationApproval(value);
                        if (cursor.getInt(muteAllIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setMuteAll(value);
                        if (cursor.getInt(kickOutIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setKickOut(value);
                        if (cursor.getInt(aitStatusIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setAitStatus(value);

                        if (cursor.getInt(groupTopChatIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setGroupTopChat(value);
                        // String columns holding SQL NULL come back as null, so alias and
                        // groupNotice may be null.
                        entity.setAlias(cursor.getString(aliasIndex));
                        entity.setGroupNotice(cursor.getString(groupNoticeIndex));

                        if (cursor.getInt(memberContactForbidIndex) != 0) {
                            value = true;
                        } else {
                            value = false;
                        }

                        entity.setMemberContactForbid(value);
                        sessions.add(entity);
                    }
                    break;
                }
            } finally {
                // Closing in finally releases the cursor whether mapping finishes or a getter
                // throws.
                cursor.close();
            }

            // result is assigned only on the break path, so this always returns the filled list.
            return result;
        }
    }
