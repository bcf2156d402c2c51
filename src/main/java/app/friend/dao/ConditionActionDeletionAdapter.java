/*
 * Binds one ConditionActionTable entity to a DELETE that matches on seq, msgId and uid together,
 * so only a row equal in all three columns is removed.
 */
package app.friend.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.ConditionActionTable;

public class ConditionActionDeletionAdapter extends EntityDeletionOrUpdateAdapter<ConditionActionTable> {

    public final ConditionActionDaoImpl database;

    public ConditionActionDeletionAdapter(ConditionActionDaoImpl database, RoomDatabase db) {
        super(db);
        this.database=database;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM `ConditionActionTable` WHERE `seq` = ? AND `msgId` = ? AND `uid` = ?";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ConditionActionTable value) {
        // A null string is bound as SQL NULL, and `= NULL` is never true, so an entity with a null
        // seq or msgId deletes no row.
        if (value.getSeq() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getSeq());
        }
        if (value.getMsgId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getUid());
    }
}
