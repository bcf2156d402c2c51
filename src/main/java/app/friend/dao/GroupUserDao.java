/*
 * Declares the Room data access interface for GroupUserTable, whose rows are addressed by uid,
 * groupNo (passed as session) and userNo. Room generates the SQL behind the annotated methods.
 * Several queries left-join frienddetailstable on both userNo and uid to pick up each member's
 * friend nickname, picture and alias. The default methods at the end only forward to annotated
 * methods under other names.
 */
package app.friend.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.nordelor.common.dao.room.entity.GroupUserTable;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.GroupUserDetailsEntity;

import java.util.List;

@Dao
public interface GroupUserDao {
    /**
     * REPLACE overwrites a row whose key already exists instead of failing, and the inserted row
     * id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertGroupUser(GroupUserTable task);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertGroupUsers(GroupUserTable ...task);

    @Update
    int updateGroupUser(GroupUserTable task);

    @Update
    int updateGroupUsers(List<GroupUserTable> task);

    @Delete
    void deleteGroupUsers(GroupUserTable ...task);

    /**
     * Returns the first member matching uid, group and userNo, or null when there is none.
     */
    @Query("SELECT * FROM GroupUserTable where uid=:uid and groupNo=:session and userNo=:userNo limit 1")
    GroupUserTable findGroupUser(int uid, String session, String userNo);
    /**
     * The left join keeps members with no friend row, giving them null nickName, headpicImg and
     * alias. role desc lists higher role numbers first.
     */
    @Query("SELECT groupNo,role,groupNickName,g.userNo,f.nickName,f.headpicImg,f.alias FROM GroupUserTable g left join frienddetailstable f on g.userNo =f.userNo and g.uid=f.uid where g.uid=:uid and groupNo=:session order by role desc")
    List<GroupUserDetailsEntity> getGroupUserDetails(int uid, String session);
    /**
     * Same join, narrowed to rows whose role is 1 or 2, again highest role first.
     */
    @Query("SELECT groupNo,role,groupNickName,g.userNo,f.nickName,f.headpicImg,f.alias FROM GroupUserTable g left join frienddetailstable f on g.userNo =f.userNo  and g.uid=f.uid where g.uid=:uid and groupNo=:session and (role=1 or role=2) order by role desc")
    List<GroupUserDetailsEntity> findManagerDetails(int uid, String session);
    /**
     * The display name falls back in order: groupNickName, then the friend alias, then the friend
     * nickName. For example, a null groupNickName with an alias set yields the alias.
     */
    @Query("SELECT f.id,g.userNo,IFNULL(g.groupNickName,IFNULL(f.alias,f.nickName))nickName,f.headpicImg,f.chatId,f.alias FROM GroupUserTable g left join frienddetailstable f on g.userNo =f.userNo and g.uid=f.uid where g.uid=:uid and groupNo=:session ")
    List<FriendEntity> queryGroupFriends(int uid, String session);

    @Query("update GroupUserTable set groupNickName=:groupNickName  where uid=:uid and groupNo=:session and userNo=:userNo")
    int updateGroupAlias(int uid,String session,String userNo,String groupNickName);
    @Query("update GroupUserTable set role=:role where uid=:uid and groupNo=:session and userNo=:userNo")
    int updateRole(int uid,String session,String userNo,int role);
    @Query("update GroupUserTable set groupNickName=:groupNickName , role=:role where uid=:uid and groupNo=:session and userNo=:userNo")
    int updateGroupMember(int uid,String session,String userNo,String groupNickName,int role);
    /**
     * Removes every member row of one group for uid; it touches only groupusertable.
     */
    @Query("delete from groupusertable where uid=:uid and groupNo=:session")
    void deleteFriendDetails(int uid,String session);
    @Query("delete from groupusertable where uid=:uid and groupNo=:sessionNo and userNo=:userNo")
    void deleteGroupUser(int uid,String sessionNo,String userNo);
    @Query("SELECT *  FROM GroupUserTable where uid=:uid and groupNo=:session order by role  desc ")
    List<GroupUserTable> findGroupUsersByRole(int uid, String session);
    /**
     * 1=1 matches every row, so members of all groups for all uids are cleared.
     */
    @Query("delete from GroupUserTable where  1=1")
    void clear();

    /**
     * getGroupMembers and findGroupUsers both return exactly what getGroupUserDetails returns.
     */
    default List<GroupUserDetailsEntity> getGroupMembers(int uid, String session) {
        return getGroupUserDetails(uid, session);
    }

    default List<GroupUserDetailsEntity> findGroupUsers(int uid, String session) {
        return getGroupUserDetails(uid, session);
    }

    default List<FriendEntity> queryFriendList(int uid, String session) {
        return queryGroupFriends(uid, session);
    }

    default int updateGroupRole(int uid, String session, String userNo, int role) {
        return updateRole(uid, session, userNo, role);
    }

    default void deleteGroupMember(int uid, String sessionNo, String userNo) {
        deleteGroupUser(uid, sessionNo, userNo);
    }
}
