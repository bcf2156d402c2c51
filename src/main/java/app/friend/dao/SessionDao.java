/*
 * Declares Room queries on session rows, each limited to one user id except clear, plus default
 * methods that forward to them under other names. loadSessions and getSingleSession return RxJava
 * Single, while the rest return their value directly.
 */
package app.friend.dao;

import androidx.room.Update;
import androidx.room.Delete;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface SessionDao {
    /**
     * Rows with groupTopChat or topChat equal to 1 get sort key 0 and all others get 1, so pinned
     * sessions come first. Within each group, the newest lastMessageTime comes first. For example,
     * a pinned chat from last week lists above an unpinned one from today.
     */
    @Query("SELECT * FROM sessionentity WHERE uid =:uid ORDER BY  case  when  grouptopchat=1 then 0 when topChat=1 then 0 else 1  end,lastMessageTime desc")
    Single<List<SessionEntity>> loadSessions(int uid);
    /**
     * Parameters bind by name, so the sessionNO-then-uid order does not matter to the SQL.
     */
    @Query("delete from sessionentity where uid =:uid and sessionNo=:sessionNO")
    void deleteSession(String sessionNO,int uid);
    @Query("SELECT * FROM sessionentity WHERE uid =:uid and sessionNo =:sessionNo limit 1")
    Single<SessionEntity> getSingleSession(int uid,String sessionNo);
    @Query("SELECT * FROM sessionentity WHERE uid =:uid and sessionNo =:sessionNo limit 1")
    SessionEntity querySession(int uid,String sessionNo);
    @Query("delete from sessionentity where uid =:uid")
    void deleteByUserId(int uid);
    /**
     * Deletes the sessions of every user.
     */
    @Query("delete from sessionentity where 1=1")
    void clear();
    /**
     * REPLACE overwrites a row whose key conflicts. insertSessions below uses Room's default ABORT
     * strategy, which fails instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(SessionEntity session);
    @Insert
    Long[] insertSessions(List<SessionEntity> sessions);
    @Delete
    void deleteSessions(SessionEntity... session);
    @Update
    int update(SessionEntity... sessions);

    /**
     * Aliases such as groupName, groupNo and profilePic rename columns to match ChatDetailsEntity
     * fields.
     */
    @Query("SELECT chatPwdSwitch,sessionName groupName ,sessionNo groupNo,muteNotify ," +
            "showAlias,toMailList,topChat,muteAll,invitationApproval,alias,sessionImg " +
            "profilePic,memberContactForbid,groupTopChat,groupNotice " +
            " FROM SessionEntity  WHERE uid =:uid and sessionNo =:sessionNo limit 1")
    ChatDetailsEntity getChatDetails(int uid, String sessionNo);

    default Single<List<SessionEntity>> querySessions(int uid) {
        return loadSessions(uid);
    }

    default SessionEntity findSession(int uid, String sessionNo) {
        return querySession(uid, sessionNo);
    }

    default SessionEntity getSession(int uid, String sessionNo) {
        return querySession(uid, sessionNo);
    }

    default Long insertSession(SessionEntity session) {
        return insert(session);
    }

    /**
     * This single-entity overload inserts with REPLACE, unlike the list version.
     */
    default Long insertSessions(SessionEntity session) {
        return insert(session);
    }

    default int updateSessions(SessionEntity... sessions) {
        return update(sessions);
    }

    /** Saves a session whose unread count was reset. */
    default int clearUnread(SessionEntity session) {
        return update(session);
    }

    default ChatDetailsEntity findChatDetails(int uid, String sessionNo) {
        return getChatDetails(uid, sessionNo);
    }
}
