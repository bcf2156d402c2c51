/*
 * Room migration that adds an integer status column to basemessage; NOT NULL with DEFAULT 0 gives
 * every existing row the value 0.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

/**
 * 数据库迁移,为basemessage添加status列
 */
public final class AddStatusColumnMigration extends Migration {
    public AddStatusColumnMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase supportDB) {
        // SQLite refuses to add a NOT NULL column without a default, so the DEFAULT clause is what
        // lets this statement succeed on a populated table.
        supportDB.execSQL("ALTER TABLE basemessage  ADD COLUMN `status` INTEGER NOT NULL DEFAULT 0");
    }
}
