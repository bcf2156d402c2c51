package app.db;

import b.C.a.c_2;
import androidx.annotation.NonNull;
import b.z.a.a_2;

/**
 * 数据库迁移,为basemessage添加status列
 */
public final class AddStatusColumnMigration extends a_2 {
    public AddStatusColumnMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(@NonNull c_2 supportDB) {
        // SQLite requires a default when adding a NOT NULL column. Existing rows get 0.
        supportDB.g("ALTER TABLE basemessage  ADD COLUMN `status` INTEGER NOT NULL DEFAULT 0");
    }
}
