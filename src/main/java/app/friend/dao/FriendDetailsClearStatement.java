package app.friend.dao;

/**
 * Statement that removes every FriendDetailsTable row, whatever the uid.
 */
public class FriendDetailsClearStatement extends b.z.L {
  public final FriendDetailsDaoImpl dao;

  public FriendDetailsClearStatement(FriendDetailsDaoImpl database,
      b.z.w_2 __db) {
    super(__db);
    this.dao = database;
  }

  @Override
  public String c() {
    return "delete from frienddetailstable where   1=1";
  }
}
