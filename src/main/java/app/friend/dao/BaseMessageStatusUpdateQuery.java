package app.friend.dao;

import b.z.L;
import b.z.w_2;

public class BaseMessageStatusUpdateQuery extends L {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageStatusUpdateQuery(MessageDaoImpl messageDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String c() {
    // This sets status on every row that shares the given uid and seq. If no row matches, nothing
    // changes.
    return "UPDATE basemessage set status = ? WHERE uid = ? AND seq = ?";
  }
}
