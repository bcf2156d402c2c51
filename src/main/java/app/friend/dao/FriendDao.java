package app.friend.dao;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.FriendEntity;

import io.reactivex.Single;

import java.util.List;

@b.z.b_2
public interface FriendDao {
    /**
     * LIMIT 1 means at most one row is read, even if uid and userNo are duplicated.
     */
    @b.z.s_2("SELECT * FROM frienddetailstable WHERE uid =:uid and userNo =:userNo limit 1")
    FriendDetailsTable getByUidAndUserNo(int uid, String userNo);

    @b.z.n_2
    Long insert(FriendDetailsTable friendDetailsTable);


    @b.z.s_2("SELECT * FROM frienddetailstable WHERE uid =:uid ")
    List<FriendDetailsTable> getAllByUid(int uid);


    @b.z.n_2
    Long[] insertAll(List<FriendDetailsTable> list);

    /**
     * The WHERE clause is always true, so every row is deleted for all uids.
     */
    @b.z.s_2("delete from frienddetailstable where   1=1")
    void clear();

    @b.z.s_2("SELECT * FROM frienddetailstable WHERE uid =:uid  and status=:status ")
    List<FriendDetailsTable> getByUidAndStatus(int uid , int status);

    @b.z.e_2
    void delete(FriendDetailsTable... friendDetailsTables);

    @b.z.Q
    int update(FriendDetailsTable... friendDetailsTables);

    /**
     * This selects only the six columns that FriendEntity maps. Unlike the details lookups, it has
     * no LIMIT.
     */
    @b.z.s_2("SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable " +
            "WHERE uid =:uid and userNo =:userNo ")
    FriendEntity getFriendByUserNo(int uid , String userNo);



    /**
     * In SQL a NULL userNo never satisfies !=, so friends without a userNo are left out. A null
     * myUserNo returns no rows.
     */
    @b.z.s_2("SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable " +
            "WHERE uid =:uid and userNo !=:myUserNo and status=:status")
    List<FriendEntity> getFriendsExcludingUser(int uid , String myUserNo,int status);


    /**
     * The query runs when the Single is subscribed, not when this method is called.
     */
    @b.z.s_2("SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable WHERE uid =:uid and status=:status")
    Single<List<FriendEntity>> getFriendsByStatus(int uid , int status);

    @b.z.s_2("SELECT uid,chatId,nickName,userNo,phone,sex,headpicImg,province,city,email,status," +
            "blockStatus,alias FROM frienddetailstable WHERE uid =:uid and userNo =:userNo limit 1")
    FriendDetailsEntity getDetailsByUserNo(int uid , String userNo);
}
