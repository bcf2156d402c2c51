package app.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nordelor.common.dao.UserDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema delegate for the user database. createAllTables builds the tables, dropAllTables drops
 * them, onCreate and onOpen notify callbacks, and validateMigration checks the schema, so the
 * statements in createAllTables and the expectations in validateMigration must always change
 * together.
 */
public class UserDatabaseSchemaDelegate extends RoomOpenHelper.Delegate{
    public final UserDatabase_Impl database;

    /**
     * The version goes straight to the superclass. The database is kept so that onCreate and onOpen can reach
     * its callbacks and hand it the opened db.
     */
    public UserDatabaseSchemaDelegate(UserDatabase_Impl dbImpl,int version) {
        super(version);
        this.database=dbImpl;
    }

    /**
     * Creates every table and index and stores the schema identity hash.
     *
     * @param db The database.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every INTEGER column here except the key is NOT NULL and every TEXT column is nullable.
        // The entries for this table in validateMigration follow that split, so a change to either place needs the
        // same change in the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `account` TEXT, `user_no` TEXT, `chatId` TEXT, `phone` TEXT, `signature` TEXT, `email` TEXT, `headpicImg` TEXT, `country` TEXT, `province` TEXT, `city` TEXT, `sex` INTEGER NOT NULL, `token` TEXT, `status` INTEGER NOT NULL, `friendApplys` INTEGER NOT NULL, `chatWallpaperImg` TEXT, `momentCoverImg` TEXT, `videoNotifySwitch` INTEGER NOT NULL, `newsNotifySwitch` INTEGER NOT NULL, `newsNotifyDetail` INTEGER NOT NULL, `newsNotifyVoice` INTEGER NOT NULL, `newsNotifyShock` INTEGER NOT NULL, `phoneSearch` INTEGER NOT NULL, `idSearch` INTEGER NOT NULL, `areaCode` TEXT, `birthday` INTEGER NOT NULL)");
        // SQLite treats NULLs as distinct in a unique index, so many rows may lack a user_no,
        // while two rows with the same non-null user_no are refused. Unlike the table, this
        // statement has no IF NOT EXISTS, so it expects the index to be absent.
        db.execSQL("CREATE UNIQUE INDEX `index_User_user_no` ON `User` (`user_no`)");
        // Unlike the other id columns, this id has no NOT NULL. The id entry for BaseMessage in validateMigration
        // carries false to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BaseMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msgId` TEXT, `uid` INTEGER NOT NULL, `seq` TEXT, `cmd` INTEGER NOT NULL, `fromNo` TEXT, `toNo` TEXT, `sessionNo` TEXT, `contentType` INTEGER NOT NULL, `content` TEXT, `status` INTEGER NOT NULL, `objectType` INTEGER NOT NULL, `sendDate` INTEGER NOT NULL, `statusReport` INTEGER NOT NULL, `ext` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX `index_BaseMessage_seq` ON `BaseMessage` (`seq`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FriendDetailsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `chatId` TEXT, `nickName` TEXT, `userNo` TEXT, `phone` TEXT, `sex` INTEGER NOT NULL, `headpicImg` TEXT, `province` TEXT, `city` TEXT, `email` TEXT, `status` INTEGER NOT NULL, `alias` TEXT, `blockStatus` INTEGER NOT NULL)");
        // Uniqueness is per pair: the same userNo may appear once for each uid. Rows with a NULL
        // userNo never collide.
        db.execSQL("CREATE UNIQUE INDEX `index_FriendDetailsTable_uid_userNo` ON `FriendDetailsTable` (`uid`, `userNo`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupUserTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `groupNo` TEXT, `userNo` TEXT, `role` INTEGER NOT NULL, `groupNickName` TEXT)");
        // Three-column uniqueness: a given groupNo and userNo may repeat only under different uid
        // values.
        db.execSQL("CREATE UNIQUE INDEX `index_GroupUserTable_uid_groupNo_userNo` ON `GroupUserTable` (`uid`, `groupNo`, `userNo`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TestTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `account` TEXT)");
        // This table has no surrogate id. The triple seq, msgId, uid is the key, so a repeated
        // triple is refused, and seq and msgId may not be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConditionActionTable` (`seq` TEXT NOT NULL, `msgId` TEXT NOT NULL, `uid` INTEGER NOT NULL, `cmd` INTEGER NOT NULL, `nickName` TEXT, `userNo` TEXT, `sex` INTEGER NOT NULL, `projectType` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `abbrImg` TEXT, `created` INTEGER NOT NULL, `headpicImg` TEXT, `relationNo` TEXT, `content` TEXT, `del` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`seq`, `msgId`, `uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `sessionNo` TEXT, `sessionImg` TEXT, `sessionName` TEXT, `lastMessage` TEXT, `lastMessageTime` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `objectType` INTEGER NOT NULL, `lastSeq` TEXT, `muteNotify` INTEGER NOT NULL, `topChat` INTEGER NOT NULL, `chatPwdSwitch` INTEGER NOT NULL, `showAlias` INTEGER NOT NULL, `toMailList` INTEGER NOT NULL, `invitationApproval` INTEGER NOT NULL, `muteAll` INTEGER NOT NULL, `isKickOut` INTEGER NOT NULL, `aitStatus` INTEGER NOT NULL, `groupTopChat` INTEGER NOT NULL, `alias` TEXT, `groupNotice` TEXT, `memberContactForbid` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX `index_SessionEntity_uid_sessionNo` ON `SessionEntity` (`uid`, `sessionNo`)");
        // This table is created after all the others, so its row is written last.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is a constant, so INSERT OR REPLACE keeps at most one row here. Each run of createAllTables
        // overwrites that row's hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"628383418d590dcab57bee6d7b0763dc\")");
    }

    /**
     * Drops every table of the schema.
     *
     * @param db The database.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // This list must name every table created in createAllTables. room_master_table is not dropped here, so
        // its row outlives a call to dropAllTables. In SQLite, the indexes go away with their tables.
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `BaseMessage`");
        db.execSQL("DROP TABLE IF EXISTS `FriendDetailsTable`");
        db.execSQL("DROP TABLE IF EXISTS `GroupUserTable`");
        db.execSQL("DROP TABLE IF EXISTS `TestTable`");
        db.execSQL("DROP TABLE IF EXISTS `ConditionActionTable`");
        db.execSQL("DROP TABLE IF EXISTS `SessionEntity`");
    }

    /**
     * Notifies the registered callbacks that the database was created.
     *
     * @param db The database.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // When this returns null, no create callbacks run at all.
        if (UserDatabase_Impl.getCallbacksForCreateCheck(database) != null) {
            // The count is read once, before the loop. Callbacks added during the loop are not
            // called, and the list must not shrink while they run.
            final int _size = UserDatabase_Impl.getCallbacksForCreateSize(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                UserDatabase_Impl.getCallbacksForCreate(database).get(_i).onCreate(db);
            }
        }
    }

    /**
     * Hands the opened database to the database implementation and notifies the
     * registered callbacks that it was opened.
     *
     * @param db the database instance
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The callbacks below run only after both of these calls return, so they see db after
        // setDatabase and initDatabase.
        UserDatabase_Impl.setDatabase(database,db);
        UserDatabase_Impl.initDatabase(database,db);
        // Same shape as onCreate: a null result means no open callbacks, and the count is fixed before
        // the loop.
        if (UserDatabase_Impl.getCallbacksForOpenCheck(database) != null) {
            final int _size = UserDatabase_Impl.getCallbacksForOpenSize(database).size();
            for (int _i = 0; _i < _size; _i++) {
                UserDatabase_Impl.getCallbacksForOpen(database).get(_i).onOpen(db);
            }
        }
    }

    /**
     * Compares the expected schema of each table with the one found in the database
     * and throws when they differ.
     *
     * @param db The database.
     */
    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // The capacity of 27 equals the number of columns put below. It is only a sizing hint, so
        // adding a column still works without touching it.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(27);
        // The boolean on each entry follows NOT NULL in the statement in createAllTables. For example, sex is
        // INTEGER NOT NULL there and true here, while name is TEXT and false.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsUser.put("user_no", new TableInfo.Column("user_no", "TEXT", false, 0));
        _columnsUser.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUser.put("signature", new TableInfo.Column("signature", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("headpicImg", new TableInfo.Column("headpicImg", "TEXT", false, 0));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUser.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUser.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsUser.put("friendApplys", new TableInfo.Column("friendApplys", "INTEGER", true, 0));
        _columnsUser.put("chatWallpaperImg", new TableInfo.Column("chatWallpaperImg", "TEXT", false, 0));
        _columnsUser.put("momentCoverImg", new TableInfo.Column("momentCoverImg", "TEXT", false, 0));
        _columnsUser.put("videoNotifySwitch", new TableInfo.Column("videoNotifySwitch", "INTEGER", true, 0));
        _columnsUser.put("newsNotifySwitch", new TableInfo.Column("newsNotifySwitch", "INTEGER", true, 0));
        _columnsUser.put("newsNotifyDetail", new TableInfo.Column("newsNotifyDetail", "INTEGER", true, 0));
        _columnsUser.put("newsNotifyVoice", new TableInfo.Column("newsNotifyVoice", "INTEGER", true, 0));
        _columnsUser.put("newsNotifyShock", new TableInfo.Column("newsNotifyShock", "INTEGER", true, 0));
        _columnsUser.put("phoneSearch", new TableInfo.Column("phoneSearch", "INTEGER", true, 0));
        _columnsUser.put("idSearch", new TableInfo.Column("idSearch", "INTEGER", true, 0));
        _columnsUser.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0));
        // This set is empty because no statement in createAllTables declares a REFERENCES clause.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // The name, the true flag and the column list match the CREATE UNIQUE INDEX statement for
        // User in createAllTables. Renaming the index there means renaming it here.
        _indicesUser.add(new TableInfo.Index("index_User_user_no", true, Arrays.asList("user_no")));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // The expected info is compared with what TableInfo.read returns for the same table name.
        final TableInfo _existingUser = TableInfo.read(db, "User");
        // Tables are checked in this order, and the first mismatch throws. Later tables are not
        // examined in that run.
        if (!_infoUser.equals(_existingUser)) {
            // The message carries both the expected and the found description, so a failed open
            // shows exactly which part differs.
            throw new IllegalStateException("Migration didn't properly handle User(com.nordelor.common.dao.room.entity.User).\n"
                    + " Expected:\n" + _infoUser + "\n"
                    + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsBaseMessage = new HashMap<String, TableInfo.Column>(15);
        // false here, matching the id column of BaseMessage, which lacks NOT NULL in createAllTables.
        _columnsBaseMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBaseMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0));
        _columnsBaseMessage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0));
        _columnsBaseMessage.put("seq", new TableInfo.Column("seq", "TEXT", false, 0));
        _columnsBaseMessage.put("cmd", new TableInfo.Column("cmd", "INTEGER", true, 0));
        _columnsBaseMessage.put("fromNo", new TableInfo.Column("fromNo", "TEXT", false, 0));
        _columnsBaseMessage.put("toNo", new TableInfo.Column("toNo", "TEXT", false, 0));
        _columnsBaseMessage.put("sessionNo", new TableInfo.Column("sessionNo", "TEXT", false, 0));
        _columnsBaseMessage.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0));
        _columnsBaseMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsBaseMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsBaseMessage.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0));
        _columnsBaseMessage.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", true, 0));
        _columnsBaseMessage.put("statusReport", new TableInfo.Column("statusReport", "INTEGER", true, 0));
        _columnsBaseMessage.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseMessage = new HashSet<TableInfo.Index>(1);
        _indicesBaseMessage.add(new TableInfo.Index("index_BaseMessage_seq", true, Arrays.asList("seq")));
        final TableInfo _infoBaseMessage = new TableInfo("BaseMessage", _columnsBaseMessage, _foreignKeysBaseMessage, _indicesBaseMessage);
        final TableInfo _existingBaseMessage = TableInfo.read(db, "BaseMessage");
        if (!_infoBaseMessage.equals(_existingBaseMessage)) {
            throw new IllegalStateException("Migration didn't properly handle BaseMessage(com.nordelor.common.entity.BaseMessage).\n"
                    + " Expected:\n" + _infoBaseMessage + "\n"
                    + " Found:\n" + _existingBaseMessage);
        }
        // Capacity 14 equals the number of columns of FriendDetailsTable.
        final HashMap<String, TableInfo.Column> _columnsFriend = new HashMap<String, TableInfo.Column>(14);
        _columnsFriend.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFriend.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0));
        _columnsFriend.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0));
        _columnsFriend.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsFriend.put("userNo", new TableInfo.Column("userNo", "TEXT", false, 0));
        _columnsFriend.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsFriend.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsFriend.put("headpicImg", new TableInfo.Column("headpicImg", "TEXT", false, 0));
        _columnsFriend.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsFriend.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsFriend.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsFriend.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsFriend.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsFriend.put("blockStatus", new TableInfo.Column("blockStatus", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriend = new HashSet<TableInfo.Index>(1);
        // The column order uid, userNo must match the index statement in createAllTables, since a list compares
        // by order.
        _indicesFriend.add(new TableInfo.Index("index_FriendDetailsTable_uid_userNo", true, Arrays.asList("uid", "userNo")));
        final TableInfo _infoFriend = new TableInfo("FriendDetailsTable", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final TableInfo _existingFriend = TableInfo.read(db, "FriendDetailsTable");
        if (!_infoFriend.equals(_existingFriend)) {
            throw new IllegalStateException("Migration didn't properly handle FriendDetailsTable(com.nordelor.common.dao.room.entity.FriendDetailsTable).\n"
                    + " Expected:\n" + _infoFriend + "\n"
                    + " Found:\n" + _existingFriend);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupUser = new HashMap<String, TableInfo.Column>(6);
        _columnsGroupUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0));
        _columnsGroupUser.put("groupNo", new TableInfo.Column("groupNo", "TEXT", false, 0));
        _columnsGroupUser.put("userNo", new TableInfo.Column("userNo", "TEXT", false, 0));
        _columnsGroupUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0));
        _columnsGroupUser.put("groupNickName", new TableInfo.Column("groupNickName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupUser = new HashSet<TableInfo.Index>(1);
        // The three columns are listed in the same order as in the index statement in createAllTables.
        _indicesGroupUser.add(new TableInfo.Index("index_GroupUserTable_uid_groupNo_userNo", true, Arrays.asList("uid", "groupNo", "userNo")));
        final TableInfo _infoGroupUser = new TableInfo("GroupUserTable", _columnsGroupUser, _foreignKeysGroupUser, _indicesGroupUser);
        final TableInfo _existingGroupUser = TableInfo.read(db, "GroupUserTable");
        if (!_infoGroupUser.equals(_existingGroupUser)) {
            throw new IllegalStateException("Migration didn't properly handle GroupUserTable(com.nordelor.common.dao.room.entity.GroupUserTable).\n"
                    + " Expected:\n" + _infoGroupUser + "\n"
                    + " Found:\n" + _existingGroupUser);
        }
        final HashMap<String, TableInfo.Column> _columnsTest = new HashMap<String, TableInfo.Column>(3);
        _columnsTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTest.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTest.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTest = new HashSet<TableInfo.ForeignKey>(0);
        // This set is empty because createAllTables creates no index on TestTable.
        final HashSet<TableInfo.Index> _indicesTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTest = new TableInfo("TestTable", _columnsTest, _foreignKeysTest, _indicesTest);
        final TableInfo _existingTest = TableInfo.read(db, "TestTable");
        if (!_infoTest.equals(_existingTest)) {
            throw new IllegalStateException("Migration didn't properly handle TestTable(com.nordelor.common.dao.room.entity.TestTable).\n"
                    + " Expected:\n" + _infoTest + "\n"
                    + " Found:\n" + _existingTest);
        }
        final HashMap<String, TableInfo.Column> _columnsConditionActionTable = new HashMap<String, TableInfo.Column>(17);
        // The numbers 1, 2 and 3 sit on seq, msgId and uid, in the same order as PRIMARY KEY(seq,
        // msgId, uid) in createAllTables. Reordering that key means renumbering these entries.
        _columnsConditionActionTable.put("seq", new TableInfo.Column("seq", "TEXT", true, 1));
        _columnsConditionActionTable.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 2));
        _columnsConditionActionTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 3));
        // From here on, every column carries 0 because it is not part of the key.
        _columnsConditionActionTable.put("cmd", new TableInfo.Column("cmd", "INTEGER", true, 0));
        _columnsConditionActionTable.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsConditionActionTable.put("userNo", new TableInfo.Column("userNo", "TEXT", false, 0));
        _columnsConditionActionTable.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsConditionActionTable.put("projectType", new TableInfo.Column("projectType", "INTEGER", true, 0));
        _columnsConditionActionTable.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0));
        _columnsConditionActionTable.put("targetType", new TableInfo.Column("targetType", "INTEGER", true, 0));
        _columnsConditionActionTable.put("abbrImg", new TableInfo.Column("abbrImg", "TEXT", false, 0));
        _columnsConditionActionTable.put("created", new TableInfo.Column("created", "INTEGER", true, 0));
        _columnsConditionActionTable.put("headpicImg", new TableInfo.Column("headpicImg", "TEXT", false, 0));
        _columnsConditionActionTable.put("relationNo", new TableInfo.Column("relationNo", "TEXT", false, 0));
        _columnsConditionActionTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsConditionActionTable.put("del", new TableInfo.Column("del", "INTEGER", true, 0));
        _columnsConditionActionTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConditionActionTable = new HashSet<TableInfo.ForeignKey>(0);
        // This set is empty because createAllTables creates no separate index on this table. The composite key
        // is not listed here.
        final HashSet<TableInfo.Index> _indicesConditionActionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConditionActionTable = new TableInfo("ConditionActionTable", _columnsConditionActionTable, _foreignKeysConditionActionTable, _indicesConditionActionTable);
        final TableInfo _existingConditionActionTable = TableInfo.read(db, "ConditionActionTable");
        if (!_infoConditionActionTable.equals(_existingConditionActionTable)) {
            throw new IllegalStateException("Migration didn't properly handle ConditionActionTable(com.nordelor.common.dao.room.entity.ConditionActionTable).\n"
                    + " Expected:\n" + _infoConditionActionTable + "\n"
                    + " Found:\n" + _existingConditionActionTable);
        }
        // Capacity 23 equals the number of columns of SessionEntity.
        final HashMap<String, TableInfo.Column> _columnsSessionEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsSessionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSessionEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0));
        _columnsSessionEntity.put("sessionNo", new TableInfo.Column("sessionNo", "TEXT", false, 0));
        _columnsSessionEntity.put("sessionImg", new TableInfo.Column("sessionImg", "TEXT", false, 0));
        _columnsSessionEntity.put("sessionName", new TableInfo.Column("sessionName", "TEXT", false, 0));
        _columnsSessionEntity.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
        _columnsSessionEntity.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "INTEGER", true, 0));
        _columnsSessionEntity.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0));
        _columnsSessionEntity.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0));
        _columnsSessionEntity.put("lastSeq", new TableInfo.Column("lastSeq", "TEXT", false, 0));
        _columnsSessionEntity.put("muteNotify", new TableInfo.Column("muteNotify", "INTEGER", true, 0));
        _columnsSessionEntity.put("topChat", new TableInfo.Column("topChat", "INTEGER", true, 0));
        _columnsSessionEntity.put("chatPwdSwitch", new TableInfo.Column("chatPwdSwitch", "INTEGER", true, 0));
        _columnsSessionEntity.put("showAlias", new TableInfo.Column("showAlias", "INTEGER", true, 0));
        _columnsSessionEntity.put("toMailList", new TableInfo.Column("toMailList", "INTEGER", true, 0));
        _columnsSessionEntity.put("invitationApproval", new TableInfo.Column("invitationApproval", "INTEGER", true, 0));
        _columnsSessionEntity.put("muteAll", new TableInfo.Column("muteAll", "INTEGER", true, 0));
        _columnsSessionEntity.put("isKickOut", new TableInfo.Column("isKickOut", "INTEGER", true, 0));
        _columnsSessionEntity.put("aitStatus", new TableInfo.Column("aitStatus", "INTEGER", true, 0));
        _columnsSessionEntity.put("groupTopChat", new TableInfo.Column("groupTopChat", "INTEGER", true, 0));
        _columnsSessionEntity.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsSessionEntity.put("groupNotice", new TableInfo.Column("groupNotice", "TEXT", false, 0));
        _columnsSessionEntity.put("memberContactForbid", new TableInfo.Column("memberContactForbid", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionEntity = new HashSet<TableInfo.Index>(1);
        // The pair uid, sessionNo is unique. Rows with a NULL sessionNo do not collide under
        // SQLite's unique rules.
        _indicesSessionEntity.add(new TableInfo.Index("index_SessionEntity_uid_sessionNo", true, Arrays.asList("uid", "sessionNo")));
        final TableInfo _infoSessionEntity = new TableInfo("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
        final TableInfo _existingSessionEntity = TableInfo.read(db, "SessionEntity");
        if (!_infoSessionEntity.equals(_existingSessionEntity)) {
            throw new IllegalStateException("Migration didn't properly handle SessionEntity(com.nordelor.common.dao.room.entity.SessionEntity).\n"
                    + " Expected:\n" + _infoSessionEntity + "\n"
                    + " Found:\n" + _existingSessionEntity);
        }
    }
}
