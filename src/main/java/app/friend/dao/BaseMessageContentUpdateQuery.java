package app.friend.dao;

import b.z.L;
import b.z.w_2;

public class BaseMessageContentUpdateQuery extends L {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageContentUpdateQuery(MessageDaoImpl messageDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String c() {
    // This replaces content on every row with the given uid and seq. The placeholders take
    // content, uid and seq, in that order.
    return "UPDATE basemessage set content = ? WHERE uid = ? AND seq = ?";
  }
}
