/*
 * Room DAO interface for ConditionActionTable rows grouped by uid. Room generates code for
 * inserting, updating and deleting whole entities, for lookups by uid and seq, for marking unread
 * rows as read, and for per-actionType counts.
 */
package app.friend.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.nordelor.common.dao.room.entity.ConditionActionTable;
import com.nordelor.common.entity.ConditionActionCountEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ConditionActionDao {
    @Insert
    Long insert(ConditionActionTable conditionActionTable);

    @Query("SELECT * FROM conditionactiontable WHERE uid =:uid ")
    List<ConditionActionTable> getConditionActionsByUid(int uid);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM conditionactiontable WHERE uid =:uid and seq=:seq")
    ConditionActionTable findBySeq(int uid,String seq);

    @Insert
    Long[] insertConditionActions(List<ConditionActionTable> conditionActionTables);

    @Update
    int updateConditionActions(ConditionActionTable... conditionActionTables);

    /**
     * Changes only rows that are still unread (isRead=0) for this uid and actionType, and returns
     * the number of rows changed.
     */
    @Query("update conditionactiontable set isRead=:read where uid=:uid and isRead=0 and actionType=:actionType")
    int updateReadStatus(int read, int uid, int actionType);

    /**
     * Each row adds 1, except actionType 4 rows whose del is 0 or NULL, which subtract 1. For
     * example, three type-4 rows with del values 0, 0 and 1 give countNum -1. The result is
     * delivered as an RxJava Single.
     */
    @Query("select actionType, sum(case when ifnull(del,0) = 0 and actionType=4 THEN   -1 else  1 end) countNum from conditionactiontable where isRead =:isRead and uid=:uid group by actionType")
    Single<List<ConditionActionCountEntity>> countActionsByType(int isRead, int uid);

    @Delete
    void deleteConditionActions(ConditionActionTable... conditionActionTables);

    @Query("delete from ConditionActionTable where   1=1")
    void clear();
}
