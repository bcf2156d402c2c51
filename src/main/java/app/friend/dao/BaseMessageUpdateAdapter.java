package app.friend.dao;

import b.C.a.h_2;
import b.z.i_2;
import b.z.w_2;
import com.nordelor.common.entity.BaseMessage;

public class BaseMessageUpdateAdapter extends i_2<BaseMessage> {
  public final MessageDaoImpl __messageDaoImpl;

  public BaseMessageUpdateAdapter(MessageDaoImpl messageDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__messageDaoImpl = messageDaoImpl;
  }

  @Override
  public String c() {
    // There are fifteen SET values plus the WHERE key. The id is bound twice, at 1 and at 16, so
    // the row keeps its key. OR ABORT fails the statement on a constraint clash.
    return "UPDATE OR ABORT `BaseMessage` SET `id` = ?,`msgId` = ?,`uid` = ?,`seq` = ?,`cmd` = ?,`fromNo` = ?,`toNo` = ?,`sessionNo` = ?,`contentType` = ?,`content` = ?,`status` = ?,`objectType` = ?,`sendDate` = ?,`statusReport` = ?,`ext` = ? WHERE `id` = ?";
  }

  @Override
  public void a(h_2 stmt, BaseMessage value) {
    if(value.getId() == null) {
      stmt.e(1);
    } else {
      stmt.a(1, value.getId().longValue());
    }
    if(value.getMsgId() == null) {
      stmt.e(2);
    } else {
      stmt.a(2, value.getMsgId());
    }
    stmt.a(3, value.getUid());
    if(value.getSeq() == null) {
      stmt.e(4);
    } else {
      stmt.a(4, value.getSeq());
    }
    stmt.a(5, value.getCmd());
    if(value.getFromNo() == null) {
      stmt.e(6);
    } else {
      stmt.a(6, value.getFromNo());
    }
    if(value.getToNo() == null) {
      stmt.e(7);
    } else {
      stmt.a(7, value.getToNo());
    }
    if(value.getSessionNo() == null) {
      stmt.e(8);
    } else {
      stmt.a(8, value.getSessionNo());
    }
    stmt.a(9, value.getContentType());
    if(value.getContent() == null) {
      stmt.e(10);
    } else {
      stmt.a(10, value.getContent());
    }
    stmt.a(11, value.getStatus());
    stmt.a(12, value.getObjectType());
    stmt.a(13, value.getSendDate());
    stmt.a(14, value.getStatusReport());
    if(value.getExt() == null) {
      stmt.e(15);
    } else {
      stmt.a(15, value.getExt());
    }
    // Index 16 fills the WHERE clause. It must carry the same id as index 1, or the update would
    // match one row while rewriting its key to another. A null id matches no row.
    if(value.getId() == null) {
      stmt.e(16);
    } else {
      stmt.a(16, value.getId().longValue());
    }
  }
}
