package app.db;

import b.C.a.c_2;
import androidx.annotation.NonNull;
import b.z.a.a_2;

public final class UpdateStatusMigration extends a_2 {
    public UpdateStatusMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(@NonNull c_2 supportDB) {
        // Needs the status column added first. Rows with contenttype 2 become status 1.
        supportDB.g("UPDATE basemessage SET  `status` = 1 WHERE contenttype = 2");
    }
}
