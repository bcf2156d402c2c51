/*
 * Declares Room reads and writes for the User table; Room supplies the implementation. The default
 * methods only forward to the declared ones. insert uses onConflict 1, which is Room's REPLACE
 * strategy, so inserting a user that clashes with a stored row overwrites that row.
 */
package app.friend.dao;

import androidx.room.Update;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.nordelor.common.dao.room.entity.User;

import java.util.List;

@Dao
public interface UserDao {
   @Query("select * from user where account =:account limit 1")
   User findByAccount(String account);

   @Update
   int update(User user);

   @Insert
   long[] insertAll(User... users);

   @Insert(
      onConflict = 1
   )
   Long insert(User user);

   @Delete
   void delete(User... users);

   @Query("SELECT * FROM User where status=1")
   List<User> getAll();

   /**
    * The condition 1=1 holds for every row, so this empties the whole table.
    */
   @Query("delete from User where 1=1")
   void clear();

   @Update
   int updateAll(List<User> users);

   default Long insertUser(User user) {
      return insert(user);
   }

   default int updateUser(User user) {
      return update(user);
   }

   default int update(List<User> users) {
      return updateAll(users);
   }
}
