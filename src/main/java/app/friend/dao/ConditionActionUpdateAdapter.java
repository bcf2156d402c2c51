/*
 * Binds a ConditionActionTable entity to an UPDATE that rewrites all 17 columns of the row whose
 * seq, msgId and uid equal the entity's. Placeholders 1 to 17 carry the new values in column
 * order, and placeholders 18 to 20 carry the key. Both sets are read from the same object, so the
 * key columns are rewritten with their existing values. An entity with no matching stored row
 * changes nothing.
 */
package app.friend.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.ConditionActionTable;

public class ConditionActionUpdateAdapter  extends EntityDeletionOrUpdateAdapter<ConditionActionTable> {

    public final ConditionActionDaoImpl database;
    public ConditionActionUpdateAdapter(ConditionActionDaoImpl database, RoomDatabase db) {
        super(db);
        this.database=database;
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation makes this statement throw and back out only its
        // own changes.
        final String _query = "UPDATE OR ABORT `ConditionActionTable` SET `seq` = ?,`msgId` = ?,`uid` = ?,`cmd` = ?,`nickName` = ?,`userNo` = ?,`sex` = ?,`projectType` = ?,`actionType` = ?,`targetType` = ?,`abbrImg` = ?,`created` = ?,`headpicImg` = ?,`relationNo` = ?,`content` = ?,`del` = ?,`isRead` = ? WHERE `seq` = ? AND `msgId` = ? AND `uid` = ?";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ConditionActionTable value) {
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
        stmt.bindLong(4, value.getCmd());
        if (value.getNickName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getNickName());
        }
        if (value.getUserNo() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getUserNo());
        }
        stmt.bindLong(7, value.getSex());
        stmt.bindLong(8, value.getProjectType());
        stmt.bindLong(9, value.getActionType());
        stmt.bindLong(10, value.getTargetType());
        if (value.getAbbrImg() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getAbbrImg());
        }
        stmt.bindLong(12, value.getCreated());
        if (value.getHeadpicImg() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getHeadpicImg());
        }
        if (value.getRelationNo() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getRelationNo());
        }
        if (value.getContent() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getContent());
        }
        final int _tmp;
        // del and isRead are written as 1 for true and 0 for false, as in the insert adapter.
        _tmp = value.isDel() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // The WHERE key is bound last, using the same getters as placeholders 1 to 3. A null seq
        // or msgId binds NULL, and `seq = NULL` never matches, so such an entity updates no row.
        if (value.getSeq() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getSeq());
        }
        if (value.getMsgId() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getMsgId());
        }
        stmt.bindLong(20, value.getUid());
    }
}
