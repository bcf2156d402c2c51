/*
 * Declares Room queries that search messages, contacts and groups with LIKE, and that locate a
 * message's position within a session. Room generates the implementation, and each :name in the
 * SQL binds the parameter of the same name. Each LIKE pattern is used exactly as passed, so
 * callers supply their own % wildcards.
 */
package app.friend.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchMessageBundle;

import java.util.List;

@Dao
public interface SearchDao {

    /**
     * For each session, counts messages of the given contentType whose content matches and keeps
     * the newest sessions up to limitSize. It then adds the session name and image from
     * sessionentity. Only cmd values 101, 201 and 401 are searched.
     */
    @Query("select b.id,b.msgId,count,sessionImg headpicImg,b.sessionNo,sendDate,sessionName,objectType,content from (select id, count() count,content,sessionNo,sendDate,msgId from basemessage where contentType=:contentType and (cmd=101 or cmd=201 or cmd=401) and content like :searchString and uid=:uid group by sessionno order by sendDate desc limit :limitSize ) b left outer join sessionentity  s on b.sessionNo = s.sessionNo where uid=:uid order by sendDate desc limit :limitSize ; ")
    List<SearchHistoryEntity> searchMessages(int uid, String searchString, int contentType, int limitSize);

    /**
     * Searches one session's messages with a given status report. Each match is one row with count
     * fixed at 1, and the sender is named by group nickname, then alias, then nickname.
     */
    @Query("select b.id,b.msgId ,1 count,headpicImg,sessionNo,sendDate,ifnull(ifnull(groupNickName,alias),nickName) sessionName,objectType, content from basemessage b left join (select fd.uid,fd.nickName,fd.alias,g.groupnickname,fd.userNo,headpicImg from frienddetailstable fd left join groupusertable g on fd.userNo=g.userNo and fd.uid=g.uid where g.groupNo=:sessionNo ) f on b.uid=f.uid and b.fromNo=f.userNo   where contentType=:contentType and content like :searchString and b.uid=:uid and sessionNo=:sessionNo and statusreport=:status and (b.cmd=101 or b.cmd=201 or b.cmd=401) order by sendDate desc,msgId desc;")
    List<SearchHistoryEntity> searchSessionMessages(int uid, String searchString, int contentType, String sessionNo, int status);

    @Query("select nickName,alias,headpicImg,userNo sessionNo from frienddetailstable where uid =:uid and (nickName  like :searchString or alias like :searchString) limit :limitSize ;")
    List<SearchContactsEntity> searchContacts(int uid,String searchString,int limitSize);

    @Query("select groupNo sessionNo,userNo,groupNickName,nickName,g.alias,sessionName ,sessionImg headpicImg from (select g.groupNo ,g.userNo,g.groupNickName,f.nickName,f.alias from groupusertable g left outer join frienddetailstable f on f.uid=g.uid and f.userNo = g.userNo  where f.uid =:uid and (nickName like :searchString or alias like :searchString or groupnickname like :searchString )  group by groupno) g left outer join sessionentity s on g.groupNo =s.sessionNo limit :limitSize ;")
    List<SearchGroupEntity> searchGroups(int uid, String searchString,int limitSize);

    /**
     * count() without GROUP BY collapses the subquery into one row, so indexNum is the number of
     * the session's messages sent before sendDate; for example, three earlier messages give 3.
     */
    @Query("select count() indexNum ,id mId,msgId,seq,sendDate from (select msgId ,id,seq,sendDate from basemessage where sessionNo=:sessionNO and uid=:uid and sendDate<:sendDate) order by sendDate desc limit 1 ")
    SearchMessageBundle getSearchMessageBundle(int uid, String sessionNO, long sendDate);

    /**
     * Has the same SQL as getSearchMessageBundle, so it returns the same result for the same
     * arguments.
     */
    @Query("select count() indexNum ,id mId,msgId,seq,sendDate from (select msgId ,id,seq,sendDate from basemessage where sessionNo=:sessionNO and uid=:uid and sendDate<:sendDate) order by sendDate desc limit 1 ")
    SearchMessageBundle getLastMessageBefore(int uid, String sessionNO, long sendDate);

}
