package app.friend.dao;

import b.z.Q;
import b.z.b_2;
import b.z.e_2;
import b.z.n_2;
import b.z.s_2;

import com.nordelor.common.dao.room.entity.User;

import java.util.List;

@b_2
public interface UserDao {
   /**
    * limit 1 returns at most one user, even if several rows share an account.
    */
   @s_2("select * from user where account =:account limit 1")
   User findByAccount(String account);

   @Q
   int update(User user);

   @n_2
   long[] insertAll(User... users);

   @n_2(
      onConflict = 1
   )
   Long insert(User user);

   @e_2
   void delete(User... users);

   @s_2("SELECT * FROM User where status=1")
   List<User> getActiveUsers();

   /**
    * where 1=1 matches every row, so clear removes all users.
    */
   @s_2("delete from User where 1=1")
   void clear();

   @Q
   int updateAll(List<User> users);
}
