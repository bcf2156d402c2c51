package app.friend.dao;

import b.C.a.h_2;
import b.z.i_2;
import b.z.w_2;
import com.nordelor.common.entity.BaseMessage;

public class BaseMessageDeletionAdapter extends i_2<BaseMessage> {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageDeletionAdapter(MessageDaoImpl messageDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM `BaseMessage` WHERE `id` = ?";
  }

  /**
   * This deletes by id only. A null id takes the e branch, and since NULL never equals anything,
   * no row is removed.
   */
  @Override
  public void a(h_2 stmt, BaseMessage value) {
    if(value.getId() == null) {
      stmt.e(1);
    } else {
      stmt.a(1, value.getId().longValue());
    }
  }
}
