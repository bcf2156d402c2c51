package app.friend.dao;

import b.C.a.h_2;
import b.z.j_2;
import b.z.w_2;

import com.nordelor.common.entity.BaseMessage;

/**
 * Insert adapter for BaseMessage
 */
public class MessageInsertAdapter extends j_2<BaseMessage> {

    public final MessageDaoImpl database;

    public MessageInsertAdapter(MessageDaoImpl database, w_2 roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String c() {
        // OR REPLACE: a row that clashes on a unique or primary key is deleted and this one is
        // written in its place. The 15 placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `BaseMessage`(`id`,`msgId`,`uid`,`seq`,`cmd`,`fromNo`,`toNo`,`sessionNo`,`contentType`,`content`,`status`,`objectType`,`sendDate`,`statusReport`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(h_2 statement, BaseMessage value) {
        // Nullable fields use e(n) when null and a(n, value) otherwise. The index n must stay
        // equal to the column's position in c().
        if (value.getId() == null) {
            statement.e(1);
        } else {
            statement.a(1, value.getId());
        }
        if (value.getMsgId() == null) {
            statement.e(2);
        } else {
            statement.a(2, value.getMsgId());
        }
        // uid, cmd, contentType, status, objectType, sendDate and statusReport are bound without a
        // null check.
        statement.a(3, value.getUid());
        if (value.getSeq() == null) {
            statement.e(4);
        } else {
            statement.a(4, value.getSeq());
        }
        statement.a(5, value.getCmd());
        if (value.getFromNo() == null) {
            statement.e(6);
        } else {
            statement.a(6, value.getFromNo());
        }
        if (value.getToNo() == null) {
            statement.e(7);
        } else {
            statement.a(7, value.getToNo());
        }
        if (value.getSessionNo() == null) {
            statement.e(8);
        } else {
            statement.a(8, value.getSessionNo());
        }
        statement.a(9, value.getContentType());
        if (value.getContent() == null) {
            statement.e(10);
        } else {
            statement.a(10, value.getContent());
        }
        statement.a(11, value.getStatus());
        statement.a(12, value.getObjectType());
        statement.a(13, value.getSendDate());
        statement.a(14, value.getStatusReport());
        if (value.getExt() == null) {
            statement.e(15);
        } else {
            statement.a(15, value.getExt());
        }
    }
}
