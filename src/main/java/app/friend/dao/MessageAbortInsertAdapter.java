/*
 * Writes one BaseMessage as a single row with SQLite's INSERT OR ABORT. Room's
 * EntityInsertionAdapter prepares the SQL from createQuery and calls bind for each entity before
 * running it. If the new row breaks a uniqueness constraint, SQLite aborts the statement and
 * raises an error. The existing row is kept, and nothing from this entity is written.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.nordelor.common.entity.BaseMessage;

/**
 * Insert adapter for BaseMessage
 */
public class MessageAbortInsertAdapter extends EntityInsertionAdapter<BaseMessage> {

    /**
     * Holds the MessageDaoImpl handed in at construction; createQuery and bind work only from
     * their arguments.
     */
    public final MessageDaoImpl database;

    /**
     * roomDatabase goes to the superclass, which uses it to prepare the insert statement and to
     * reuse it across calls.
     */
    public MessageAbortInsertAdapter(MessageDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // The fifteen placeholders follow the column list in order, so bind index 1 is id and
        // index 15 is ext. A new column must be added here and in bind at the same position.
        return "INSERT OR ABORT INTO `BaseMessage`(`id`,`msgId`,`uid`,`seq`,`cmd`,`fromNo`,`toNo`,`sessionNo`,`contentType`,`content`,`status`,`objectType`,`sendDate`,`statusReport`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BaseMessage value) {
        // Each reference-typed field is tested and written as SQL NULL when it is null, because
        // bindString rejects null. Fields read through primitive getters, such as uid at index 3,
        // are bound directly.
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getId());
        }
        if (value.getMsgId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getMsgId());
        }
        statement.bindLong(3, value.getUid());
        if (value.getSeq() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getSeq());
        }
        statement.bindLong(5, value.getCmd());
        if (value.getFromNo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getFromNo());
        }
        if (value.getToNo() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getToNo());
        }
        if (value.getSessionNo() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getSessionNo());
        }
        statement.bindLong(9, value.getContentType());
        if (value.getContent() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getContent());
        }
        statement.bindLong(11, value.getStatus());
        statement.bindLong(12, value.getObjectType());
        statement.bindLong(13, value.getSendDate());
        statement.bindLong(14, value.getStatusReport());
        if (value.getExt() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getExt());
        }
    }
}
