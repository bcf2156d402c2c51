/*
 * Declares Room queries and writes for friend rows in frienddetailstable, and Room generates their
 * implementations from the annotations. The default methods add extra names for the same
 * operations and only delegate: four return getFriendDetails, and the others forward to getFriend,
 * queryFriends, insertFriend or updateFriend. Changing one of those underlying queries therefore
 * changes every alias that calls it.
 */
package app.friend.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Insert;
import androidx.room.Update;
import androidx.room.Delete;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.FriendEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface FriendDao {
    /**
     * limit 1 picks a single row when several share the same uid and userNo; when nothing matches,
     * the result is null.
     */
    @Query("SELECT * FROM frienddetailstable WHERE uid =:uid and userNo =:userNo limit 1")
    FriendDetailsTable getFriendDetails(int uid, String userNo);

    @Insert
    Long insertFriend(FriendDetailsTable friendDetailsTable);


    @Query("SELECT * FROM frienddetailstable WHERE uid =:uid ")
    List<FriendDetailsTable> getAllByUid(int uid);


    @Insert
    Long[] insertAll(List<FriendDetailsTable> list);

    /**
     * Deletes every row for all uids, because the condition 1=1 matches everything.
     */
    @Query("delete from frienddetailstable where   1=1")
    void clear();

    @Query("SELECT * FROM frienddetailstable WHERE uid =:uid  and status=:status ")
    List<FriendDetailsTable> findFriendsByStatus(int uid , int status);

    @Delete
    void deleteFriends(FriendDetailsTable... friendDetailsTables);

    @Update
    int updateFriend(FriendDetailsTable... friendDetailsTables);

    /**
     * Selects only six columns, which Room maps onto FriendEntity; when no row matches, the result
     * is null.
     */
    @Query("SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable " +
            "WHERE uid =:uid and userNo =:userNo ")
    FriendEntity getFriend(int uid , String userNo);



    /**
     * Leaves out the row whose userNo equals myUserNo, so the caller's own entry is excluded from
     * the list.
     */
    @Query("SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable " +
            "WHERE uid =:uid and userNo !=:myUserNo and status=:status")
    List<FriendEntity> queryFriends(int uid , String myUserNo,int status);


    @Query("SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable WHERE uid =:uid and status=:status")
    Single<List<FriendEntity>> observeFriendsByStatus(int uid , int status);

    @Query("SELECT uid,chatId,nickName,userNo,phone,sex,headpicImg,province,city,email,status," +
            "blockStatus,alias FROM frienddetailstable WHERE uid =:uid and userNo =:userNo limit 1")
    FriendDetailsEntity getDetailsByUserNo(int uid , String userNo);

    default FriendDetailsTable findFriend(int uid, String userNo) {
        return getFriendDetails(uid, userNo);
    }

    default FriendDetailsTable findFriendDetails(int uid, String userNo) {
        return getFriendDetails(uid, userNo);
    }

    default FriendDetailsTable queryFriendDetails(int uid, String userNo) {
        return getFriendDetails(uid, userNo);
    }

    default FriendDetailsTable queryFriendTable(int uid, String userNo) {
        return getFriendDetails(uid, userNo);
    }

    default FriendEntity queryFriend(int uid, String userNo) {
        return getFriend(uid, userNo);
    }

    default List<FriendEntity> queryFriendsByStatus(int uid, String myUserNo, int status) {
        return queryFriends(uid, myUserNo, status);
    }

    default Long insertFriendDetails(FriendDetailsTable friendDetailsTable) {
        return insertFriend(friendDetailsTable);
    }

    /**
     * Passes the single entity as a one-element varargs call and returns the number of rows
     * updated, which is 0 when nothing matches.
     */
    default int updateFriendDetails(FriendDetailsTable friendDetailsTable) {
        return updateFriend(friendDetailsTable);
    }
}
