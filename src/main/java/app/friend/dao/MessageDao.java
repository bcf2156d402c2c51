/*
 * Declares the Room data-access interface for the basemessage table. Entity methods insert, update
 * or delete whole message objects. Annotated queries read, page, change single columns or remove
 * rows, keyed by uid together with seq, msgId or sessionNo. Room generates the implementation from
 * the annotations. The default methods at the end only forward to those generated methods under
 * other names. Every session query filters on uid as well, so the same sessionNo stored under
 * another uid is not matched.
 */
package app.friend.dao;

import androidx.room.Update;
import androidx.room.Delete;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.ContentMessage;

import io.reactivex.Single;

import java.util.List;

    @Dao
    public interface MessageDao {
        /**
         * Conflict strategy 1 is Room's REPLACE, so a row that clashes on a unique key is replaced
         * instead of making the insert fail. The returned Long is the row id of the written row.
         */
        @Insert(onConflict = 1)
        Long insert(BaseMessage message);

        @Insert(onConflict = 1)
        Long insertMessage(BaseMessage message);

        /**
         * With no conflict strategy, Room defaults to ABORT, so a clashing message makes this
         * insert throw instead of replacing the row. The row ids come back in list order.
         */
        @Insert
        Long[] insertMessages(List<BaseMessage> messages);

        @Insert
        long[] insertMessageArray(BaseMessage... messages);

        /**
         * Returns the number of rows changed, matched by the entity's primary key; 0 means no
         * stored row had that key.
         */
        @Update
        int update(BaseMessage message);

        @Delete
        void deleteMessages(BaseMessage... messages);

        @Delete
        void deleteMessageList(List<? extends BaseMessage> messages);


        /**
         * Returns how many rows changed; 0 when no message matches the uid and seq pair.
         */
        @Query("UPDATE basemessage set status = :status WHERE uid = :uid AND seq = :seq")
        int updateReadStatus(int uid, String seq, int status);

        @Query("UPDATE basemessage set content = :content WHERE uid = :uid AND seq = :seq")
        int updateContent(int uid, String seq, String content);

        /**
         * Returns null when no row matches, because the return type is a plain object and not an
         * Rx type.
         */
        @Query("SELECT * FROM basemessage where seq =:seq and uid =:uid limit 1")
        BaseMessage findBySeq(int uid, String seq);

        @Query("SELECT * FROM basemessage where msgId =:msgId limit 1")
        BaseMessage findByMsgId(String msgId);

        /**
         * Finds the earliest message of a session by sendDate, with ties broken by msgId, and
         * returns null when the session has none.
         */
        @Query("select * from basemessage where uid=:uid and sessionNo=:sessionNo order by sendDate ,msgId limit 1")
        ContentMessage getFirstMessage(int uid, String sessionNo);


        @Query("SELECT id,msgId,uid,seq,cmd,fromNo,toNo,sessionNo,contentType,content,objectType,sendDate,statusReport,status,ext FROM basemessage where seq =:seq and uid =:uid limit 1")
        ContentMessage queryMessage(int uid, String seq);

        /**
         * Orders by msgId, not sendDate. Being a Room Single, it signals an error instead of
         * emitting null when the uid has no rows.
         */
        @Query("SELECT * FROM basemessage where uid =:uid order by msgId desc limit 1")
        Single<BaseMessage> findLatestByUid(int uid);

        @Query("SELECT * FROM basemessage ")
        List<BaseMessage> findAllMessages();

        @Query("SELECT * FROM basemessage")
        List<BaseMessage> getAll();

        @Query("delete from basemessage where sessionNo=:sessionNo and uid=:uid")
        void deleteMessages(String sessionNo, int uid);

        @Query("delete from basemessage where uid =:uid")
        void deleteByUserId(int uid);

        /**
         * The condition 1=1 matches every row, so this empties the table for all uids.
         */
        @Query("delete from basemessage where 1=1")
        void clear();

        /**
         * Pages forward, oldest first, over rows strictly after sendDate. For example, sendDate
         * 1000 with limit 20 yields at most 20 rows, each with sendDate 1001 or later.
         */
        @Query("select id,msgId,uid,seq,cmd,fromNo,toNo,sessionNo,contentType,content,objectType,sendDate,statusReport,status,ext from basemessage where uid=:uid and sessionNo=:sessionNo and sendDate>:sendDate order by sendDate ,msgId  limit :limit ")
        List<ContentMessage> queryMessagesAfter(String sessionNo, int uid, long sendDate, int limit);

        /**
         * Pages backward from sendDate, exclusive, with the newest row first. For example,
         * sendDate 1000 with limit 20 gives up to 20 rows at 999 or earlier, in descending order.
         */
        @Query("select id,msgId,uid,seq,cmd,fromNo,toNo,sessionNo,contentType,content,objectType,sendDate,statusReport,status,ext from basemessage where uid=:uid and sessionNo=:sessionNo and sendDate<:sendDate order by sendDate desc,msgId desc limit :limit")
        List<ContentMessage> queryMessagesBefore(String sessionNo, int uid, long sendDate, int limit);

        default int updateMessage(BaseMessage message) {
            return update(message);
        }

        default BaseMessage queryByRelationNo(String msgId) {
            return findByMsgId(msgId);
        }

        default ContentMessage findEarliest(int uid, String sessionNo) {
            return getFirstMessage(uid, sessionNo);
        }

        /**
         * Resolves to the query overload of deleteMessages, because a String and an int do not fit
         * the varargs entity overload.
         */
        default void clearChat(String sessionNo, int uid) {
            deleteMessages(sessionNo, uid);
        }

        /**
         * The result keeps queryMessagesBefore's order, newest first.
         */
        default List<ContentMessage> findRecent(String sessionNo, int uid, long sendDate, int limit) {
            return queryMessagesBefore(sessionNo, uid, sendDate, limit);
        }
    }
