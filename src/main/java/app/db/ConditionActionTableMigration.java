/*
 * Room migration that creates ConditionActionTable when upgrading between the two versions passed
 * to the constructor; it only creates the table and copies no data.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

/**
 * 数据库迁移,添加ConditionActionTable表
 */
public final class ConditionActionTableMigration extends Migration {
    public ConditionActionTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase supportDB) {
        // Rows are keyed by the three columns seq, msgId and uid together, so a repeated msgId is
        // allowed as long as seq or uid differs. The TEXT columns without NOT NULL may be null.
        // The integer flags and created default to 0. The column names and types here must match
        // what Room expects for this table, or Room's schema check fails after migrating.
        supportDB.execSQL("CREATE TABLE `ConditionActionTable` " +
                "(`msgId` TEXT not null, " +
                "`uid` INTEGER not null, " +
                "`seq` TEXT not null," +
                "`cmd` INTEGER NOT NULL DEFAULT 0," +
                "`nickName` TEXT ," +
                "`userNo` TEXT ," +
                "`sex` INTEGER NOT NULL DEFAULT 0," +
                "`projectType` INTEGER NOT NULL DEFAULT 0 ," +
                "`actionType` INTEGER  NOT NULL DEFAULT 0," +
                "`targetType` INTEGER  NOT NULL DEFAULT 0," +
                "`abbrImg` TEXT ," +
                "`created` BIGINT NOT NULL DEFAULT 0," +
                "`headpicImg` TEXT ," +
                "`relationNo` TEXT ," +
                "`content` TEXT ," +
                "`del` INTEGER NOT NULL DEFAULT 0," +
                "`isRead` INTEGER NOT NULL DEFAULT 0," +
                "PRIMARY KEY(`seq`,`msgId`,`uid`))");
    }
}
