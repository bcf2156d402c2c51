package app.friend.dao;

import b.C.a.h_2;
import b.z.i_2;
import b.z.w_2;
import com.nordelor.common.dao.room.entity.User;

public class UserDeletionAdapter extends i_2<User> {
  public final UserDaoImpl __userDaoImpl;

  public UserDeletionAdapter(UserDaoImpl userDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM `User` WHERE `id` = ?";
  }

  @Override
  public void a(h_2 stmt, User value) {
    // Only the id is bound, so every other field of the User is ignored when deleting.
    stmt.a(1, value.getId());
  }
}
