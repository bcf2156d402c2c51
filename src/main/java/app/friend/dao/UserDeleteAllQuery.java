package app.friend.dao;

import b.z.L;
import b.z.w_2;

public class UserDeleteAllQuery extends L {
  public final UserDaoImpl __userDaoImpl;

  public UserDeleteAllQuery(UserDaoImpl userDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String c() {
    // The 1=1 condition holds for every row, so this empties the User table.
    return "delete from User where 1=1";
  }
}
