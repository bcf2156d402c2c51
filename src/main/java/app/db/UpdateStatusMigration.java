/*
 * Room migration that rewrites existing basemessage rows and changes no schema.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

public final class UpdateStatusMigration extends Migration {
    public UpdateStatusMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase supportDB) {
        // Every row whose contenttype is 2 gets status 1. Other rows keep their current status,
        // which is 0 if the status column was added with its default.
        supportDB.execSQL("UPDATE basemessage SET  `status` = 1 WHERE contenttype = 2");
    }
}
