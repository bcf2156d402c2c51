/*
 * Binds a ConditionActionTable entity to a 17-column INSERT used by Room's generated insert paths.
 * Placeholder n in VALUES receives the value for the nth column in the list. Because of this,
 * createQuery and bind must change together whenever a column is added, removed or reordered.
 */
package app.friend.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.ConditionActionTable;

public class ConditionActionInsertionAdapter   extends EntityInsertionAdapter<ConditionActionTable> {
    public final ConditionActionDaoImpl database;

    public ConditionActionInsertionAdapter(ConditionActionDaoImpl database,RoomDatabase db) {
        super(db);
        this.database=database;
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation such as a duplicate key makes this statement throw
        // and back out its own changes. Earlier statements in the enclosing transaction remain
        // unless the caller rolls back.
        final String _query = "INSERT OR ABORT INTO `ConditionActionTable`(`seq`,`msgId`,`uid`,`cmd`,`nickName`,`userNo`,`sex`,`projectType`,`actionType`,`targetType`,`abbrImg`,`created`,`headpicImg`,`relationNo`,`content`,`del`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ConditionActionTable value) {
        // Each nullable String field is checked first, so a null becomes SQL NULL instead of being
        // passed to bindString. Numeric getters are bound directly with bindLong.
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
        // SQLite has no boolean type, so del and isRead are stored as 1 for true and 0 for false.
        _tmp = value.isDel() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
    }
}
