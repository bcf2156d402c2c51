package app.db;

import b.C.a.c_2;
import b.z.c.b_2;
import b.z.y_2;

import com.nordelor.common.dao.UserDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema delegate for the user database. Method a builds the tables, b drops them, c and d notify
 * callbacks, and e checks the schema, so the statements in a and the expectations in e must always
 * change together.
 */
public class UserDatabaseSchemaDelegate extends y_2.a_2{
    public final UserDatabase_Impl database;

    /**
     * The version goes straight to the superclass. The database is kept so that c and d can reach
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
    public void a(c_2 db) {
        // Every INTEGER column here except the key is NOT NULL and every TEXT column is nullable.
        // The entries for this table in e follow that split, so a change to either place needs the
        // same change in the other.
        db.g("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `account` TEXT, `user_no` TEXT, `chatId` TEXT, `phone` TEXT, `signature` TEXT, `email` TEXT, `headpicImg` TEXT, `country` TEXT, `province` TEXT, `city` TEXT, `sex` INTEGER NOT NULL, `token` TEXT, `status` INTEGER NOT NULL, `friendApplys` INTEGER NOT NULL, `chatWallpaperImg` TEXT, `momentCoverImg` TEXT, `videoNotifySwitch` INTEGER NOT NULL, `newsNotifySwitch` INTEGER NOT NULL, `newsNotifyDetail` INTEGER NOT NULL, `newsNotifyVoice` INTEGER NOT NULL, `newsNotifyShock` INTEGER NOT NULL, `phoneSearch` INTEGER NOT NULL, `idSearch` INTEGER NOT NULL, `areaCode` TEXT, `birthday` INTEGER NOT NULL)");
        // SQLite treats NULLs as distinct in a unique index, so many rows may lack a user_no,
        // while two rows with the same non-null user_no are refused. Unlike the table, this
        // statement has no IF NOT EXISTS, so it expects the index to be absent.
        db.g("CREATE UNIQUE INDEX `index_User_user_no` ON `User` (`user_no`)");
        // Unlike the other id columns, this id has no NOT NULL. The id entry for BaseMessage in e
        // carries false to match.
        db.g("CREATE TABLE IF NOT EXISTS `BaseMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msgId` TEXT, `uid` INTEGER NOT NULL, `seq` TEXT, `cmd` INTEGER NOT NULL, `fromNo` TEXT, `toNo` TEXT, `sessionNo` TEXT, `contentType` INTEGER NOT NULL, `content` TEXT, `status` INTEGER NOT NULL, `objectType` INTEGER NOT NULL, `sendDate` INTEGER NOT NULL, `statusReport` INTEGER NOT NULL, `ext` TEXT)");
        db.g("CREATE UNIQUE INDEX `index_BaseMessage_seq` ON `BaseMessage` (`seq`)");
        db.g("CREATE TABLE IF NOT EXISTS `FriendDetailsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `chatId` TEXT, `nickName` TEXT, `userNo` TEXT, `phone` TEXT, `sex` INTEGER NOT NULL, `headpicImg` TEXT, `province` TEXT, `city` TEXT, `email` TEXT, `status` INTEGER NOT NULL, `alias` TEXT, `blockStatus` INTEGER NOT NULL)");
        // Uniqueness is per pair: the same userNo may appear once for each uid. Rows with a NULL
        // userNo never collide.
        db.g("CREATE UNIQUE INDEX `index_FriendDetailsTable_uid_userNo` ON `FriendDetailsTable` (`uid`, `userNo`)");
        db.g("CREATE TABLE IF NOT EXISTS `GroupUserTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `groupNo` TEXT, `userNo` TEXT, `role` INTEGER NOT NULL, `groupNickName` TEXT)");
        // Three-column uniqueness: a given groupNo and userNo may repeat only under different uid
        // values.
        db.g("CREATE UNIQUE INDEX `index_GroupUserTable_uid_groupNo_userNo` ON `GroupUserTable` (`uid`, `groupNo`, `userNo`)");
        db.g("CREATE TABLE IF NOT EXISTS `TestTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `account` TEXT)");
        // This table has no surrogate id. The triple seq, msgId, uid is the key, so a repeated
        // triple is refused, and seq and msgId may not be NULL.
        db.g("CREATE TABLE IF NOT EXISTS `ConditionActionTable` (`seq` TEXT NOT NULL, `msgId` TEXT NOT NULL, `uid` INTEGER NOT NULL, `cmd` INTEGER NOT NULL, `nickName` TEXT, `userNo` TEXT, `sex` INTEGER NOT NULL, `projectType` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `abbrImg` TEXT, `created` INTEGER NOT NULL, `headpicImg` TEXT, `relationNo` TEXT, `content` TEXT, `del` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`seq`, `msgId`, `uid`))");
        db.g("CREATE TABLE IF NOT EXISTS `SessionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `sessionNo` TEXT, `sessionImg` TEXT, `sessionName` TEXT, `lastMessage` TEXT, `lastMessageTime` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `objectType` INTEGER NOT NULL, `lastSeq` TEXT, `muteNotify` INTEGER NOT NULL, `topChat` INTEGER NOT NULL, `chatPwdSwitch` INTEGER NOT NULL, `showAlias` INTEGER NOT NULL, `toMailList` INTEGER NOT NULL, `invitationApproval` INTEGER NOT NULL, `muteAll` INTEGER NOT NULL, `isKickOut` INTEGER NOT NULL, `aitStatus` INTEGER NOT NULL, `groupTopChat` INTEGER NOT NULL, `alias` TEXT, `groupNotice` TEXT, `memberContactForbid` INTEGER NOT NULL)");
        db.g("CREATE UNIQUE INDEX `index_SessionEntity_uid_sessionNo` ON `SessionEntity` (`uid`, `sessionNo`)");
        // This table is created after all the others, so its row is written last.
        db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is a constant, so INSERT OR REPLACE keeps at most one row here. Each run of a
        // overwrites that row's hash instead of adding a second row.
        db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"628383418d590dcab57bee6d7b0763dc\")");
    }

    /**
     * Drops every table of the schema.
     *
     * @param db The database.
     */
    @Override
    public void b(c_2 db) {
        // This list must name every table created in a. room_master_table is not dropped here, so
        // its row outlives a call to b. In SQLite, the indexes go away with their tables.
        db.g("DROP TABLE IF EXISTS `User`");
        db.g("DROP TABLE IF EXISTS `BaseMessage`");
        db.g("DROP TABLE IF EXISTS `FriendDetailsTable`");
        db.g("DROP TABLE IF EXISTS `GroupUserTable`");
        db.g("DROP TABLE IF EXISTS `TestTable`");
        db.g("DROP TABLE IF EXISTS `ConditionActionTable`");
        db.g("DROP TABLE IF EXISTS `SessionEntity`");
    }

    /**
     * Notifies the registered callbacks that the database was created.
     *
     * @param db The database.
     */
    @Override
    public void c(c_2 db) {
        // When this returns null, no create callbacks run at all.
        if (UserDatabase_Impl.getCallbacksForCreateCheck(database) != null) {
            // The count is read once, before the loop. Callbacks added during the loop are not
            // called, and the list must not shrink while they run.
            final int _size = UserDatabase_Impl.getCallbacksForCreateSize(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                UserDatabase_Impl.getCallbacksForCreate(database).get(_i).a(db);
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
    public void d(c_2 db) {
        // The callbacks below run only after both of these calls return, so they see db after
        // setDatabase and initDatabase.
        UserDatabase_Impl.setDatabase(database,db);
        UserDatabase_Impl.initDatabase(database,db);
        // Same shape as c: a null result means no open callbacks, and the count is fixed before
        // the loop.
        if (UserDatabase_Impl.getCallbacksForOpenCheck(database) != null) {
            final int _size = UserDatabase_Impl.getCallbacksForOpenSize(database).size();
            for (int _i = 0; _i < _size; _i++) {
                UserDatabase_Impl.getCallbacksForOpen(database).get(_i).b(db);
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
    public void e(c_2 db) {
        // The capacity of 27 equals the number of columns put below. It is only a sizing hint, so
        // adding a column still works without touching it.
        final HashMap<String, b_2.a_2> _columnsUser = new HashMap<String, b_2.a_2>(27);
        // The boolean on each entry follows NOT NULL in the statement in a. For example, sex is
        // INTEGER NOT NULL there and true here, while name is TEXT and false.
        _columnsUser.put("id", new b_2.a_2("id", "INTEGER", true, 1));
        _columnsUser.put("name", new b_2.a_2("name", "TEXT", false, 0));
        _columnsUser.put("account", new b_2.a_2("account", "TEXT", false, 0));
        _columnsUser.put("user_no", new b_2.a_2("user_no", "TEXT", false, 0));
        _columnsUser.put("chatId", new b_2.a_2("chatId", "TEXT", false, 0));
        _columnsUser.put("phone", new b_2.a_2("phone", "TEXT", false, 0));
        _columnsUser.put("signature", new b_2.a_2("signature", "TEXT", false, 0));
        _columnsUser.put("email", new b_2.a_2("email", "TEXT", false, 0));
        _columnsUser.put("headpicImg", new b_2.a_2("headpicImg", "TEXT", false, 0));
        _columnsUser.put("country", new b_2.a_2("country", "TEXT", false, 0));
        _columnsUser.put("province", new b_2.a_2("province", "TEXT", false, 0));
        _columnsUser.put("city", new b_2.a_2("city", "TEXT", false, 0));
        _columnsUser.put("sex", new b_2.a_2("sex", "INTEGER", true, 0));
        _columnsUser.put("token", new b_2.a_2("token", "TEXT", false, 0));
        _columnsUser.put("status", new b_2.a_2("status", "INTEGER", true, 0));
        _columnsUser.put("friendApplys", new b_2.a_2("friendApplys", "INTEGER", true, 0));
        _columnsUser.put("chatWallpaperImg", new b_2.a_2("chatWallpaperImg", "TEXT", false, 0));
        _columnsUser.put("momentCoverImg", new b_2.a_2("momentCoverImg", "TEXT", false, 0));
        _columnsUser.put("videoNotifySwitch", new b_2.a_2("videoNotifySwitch", "INTEGER", true, 0));
        _columnsUser.put("newsNotifySwitch", new b_2.a_2("newsNotifySwitch", "INTEGER", true, 0));
        _columnsUser.put("newsNotifyDetail", new b_2.a_2("newsNotifyDetail", "INTEGER", true, 0));
        _columnsUser.put("newsNotifyVoice", new b_2.a_2("newsNotifyVoice", "INTEGER", true, 0));
        _columnsUser.put("newsNotifyShock", new b_2.a_2("newsNotifyShock", "INTEGER", true, 0));
        _columnsUser.put("phoneSearch", new b_2.a_2("phoneSearch", "INTEGER", true, 0));
        _columnsUser.put("idSearch", new b_2.a_2("idSearch", "INTEGER", true, 0));
        _columnsUser.put("areaCode", new b_2.a_2("areaCode", "TEXT", false, 0));
        _columnsUser.put("birthday", new b_2.a_2("birthday", "INTEGER", true, 0));
        // This set is empty because no statement in a declares a REFERENCES clause.
        final HashSet<b_2.b_3> _foreignKeysUser = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesUser = new HashSet<b_2.d_2>(1);
        // The name, the true flag and the column list match the CREATE UNIQUE INDEX statement for
        // User in a. Renaming the index there means renaming it here.
        _indicesUser.add(new b_2.d_2("index_User_user_no", true, Arrays.asList("user_no")));
        final b_2 _infoUser = new b_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // The expected info is compared with what b_2.a returns for the same table name.
        final b_2 _existingUser = b_2.a(db, "User");
        // Tables are checked in this order, and the first mismatch throws. Later tables are not
        // examined in that run.
        if (!_infoUser.equals(_existingUser)) {
            // The message carries both the expected and the found description, so a failed open
            // shows exactly which part differs.
            throw new IllegalStateException("Migration didn't properly handle User(com.nordelor.common.dao.room.entity.User).\n"
                    + " Expected:\n" + _infoUser + "\n"
                    + " Found:\n" + _existingUser);
        }
        final HashMap<String, b_2.a_2> _columnsBaseMessage = new HashMap<String, b_2.a_2>(15);
        // false here, matching the id column of BaseMessage, which lacks NOT NULL in a.
        _columnsBaseMessage.put("id", new b_2.a_2("id", "INTEGER", false, 1));
        _columnsBaseMessage.put("msgId", new b_2.a_2("msgId", "TEXT", false, 0));
        _columnsBaseMessage.put("uid", new b_2.a_2("uid", "INTEGER", true, 0));
        _columnsBaseMessage.put("seq", new b_2.a_2("seq", "TEXT", false, 0));
        _columnsBaseMessage.put("cmd", new b_2.a_2("cmd", "INTEGER", true, 0));
        _columnsBaseMessage.put("fromNo", new b_2.a_2("fromNo", "TEXT", false, 0));
        _columnsBaseMessage.put("toNo", new b_2.a_2("toNo", "TEXT", false, 0));
        _columnsBaseMessage.put("sessionNo", new b_2.a_2("sessionNo", "TEXT", false, 0));
        _columnsBaseMessage.put("contentType", new b_2.a_2("contentType", "INTEGER", true, 0));
        _columnsBaseMessage.put("content", new b_2.a_2("content", "TEXT", false, 0));
        _columnsBaseMessage.put("status", new b_2.a_2("status", "INTEGER", true, 0));
        _columnsBaseMessage.put("objectType", new b_2.a_2("objectType", "INTEGER", true, 0));
        _columnsBaseMessage.put("sendDate", new b_2.a_2("sendDate", "INTEGER", true, 0));
        _columnsBaseMessage.put("statusReport", new b_2.a_2("statusReport", "INTEGER", true, 0));
        _columnsBaseMessage.put("ext", new b_2.a_2("ext", "TEXT", false, 0));
        final HashSet<b_2.b_3> _foreignKeysBaseMessage = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesBaseMessage = new HashSet<b_2.d_2>(1);
        _indicesBaseMessage.add(new b_2.d_2("index_BaseMessage_seq", true, Arrays.asList("seq")));
        final b_2 _infoBaseMessage = new b_2("BaseMessage", _columnsBaseMessage, _foreignKeysBaseMessage, _indicesBaseMessage);
        final b_2 _existingBaseMessage = b_2.a(db, "BaseMessage");
        if (!_infoBaseMessage.equals(_existingBaseMessage)) {
            throw new IllegalStateException("Migration didn't properly handle BaseMessage(com.nordelor.common.entity.BaseMessage).\n"
                    + " Expected:\n" + _infoBaseMessage + "\n"
                    + " Found:\n" + _existingBaseMessage);
        }
        // Capacity 14 equals the number of columns of FriendDetailsTable.
        final HashMap<String, b_2.a_2> _columnsFriend = new HashMap<String, b_2.a_2>(14);
        _columnsFriend.put("id", new b_2.a_2("id", "INTEGER", true, 1));
        _columnsFriend.put("uid", new b_2.a_2("uid", "INTEGER", true, 0));
        _columnsFriend.put("chatId", new b_2.a_2("chatId", "TEXT", false, 0));
        _columnsFriend.put("nickName", new b_2.a_2("nickName", "TEXT", false, 0));
        _columnsFriend.put("userNo", new b_2.a_2("userNo", "TEXT", false, 0));
        _columnsFriend.put("phone", new b_2.a_2("phone", "TEXT", false, 0));
        _columnsFriend.put("sex", new b_2.a_2("sex", "INTEGER", true, 0));
        _columnsFriend.put("headpicImg", new b_2.a_2("headpicImg", "TEXT", false, 0));
        _columnsFriend.put("province", new b_2.a_2("province", "TEXT", false, 0));
        _columnsFriend.put("city", new b_2.a_2("city", "TEXT", false, 0));
        _columnsFriend.put("email", new b_2.a_2("email", "TEXT", false, 0));
        _columnsFriend.put("status", new b_2.a_2("status", "INTEGER", true, 0));
        _columnsFriend.put("alias", new b_2.a_2("alias", "TEXT", false, 0));
        _columnsFriend.put("blockStatus", new b_2.a_2("blockStatus", "INTEGER", true, 0));
        final HashSet<b_2.b_3> _foreignKeysFriend = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesFriend = new HashSet<b_2.d_2>(1);
        // The column order uid, userNo must match the index statement in a, since a list compares
        // by order.
        _indicesFriend.add(new b_2.d_2("index_FriendDetailsTable_uid_userNo", true, Arrays.asList("uid", "userNo")));
        final b_2 _infoFriend = new b_2("FriendDetailsTable", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final b_2 _existingFriend = b_2.a(db, "FriendDetailsTable");
        if (!_infoFriend.equals(_existingFriend)) {
            throw new IllegalStateException("Migration didn't properly handle FriendDetailsTable(com.nordelor.common.dao.room.entity.FriendDetailsTable).\n"
                    + " Expected:\n" + _infoFriend + "\n"
                    + " Found:\n" + _existingFriend);
        }
        final HashMap<String, b_2.a_2> _columnsGroupUser = new HashMap<String, b_2.a_2>(6);
        _columnsGroupUser.put("id", new b_2.a_2("id", "INTEGER", true, 1));
        _columnsGroupUser.put("uid", new b_2.a_2("uid", "INTEGER", true, 0));
        _columnsGroupUser.put("groupNo", new b_2.a_2("groupNo", "TEXT", false, 0));
        _columnsGroupUser.put("userNo", new b_2.a_2("userNo", "TEXT", false, 0));
        _columnsGroupUser.put("role", new b_2.a_2("role", "INTEGER", true, 0));
        _columnsGroupUser.put("groupNickName", new b_2.a_2("groupNickName", "TEXT", false, 0));
        final HashSet<b_2.b_3> _foreignKeysGroupUser = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesGroupUser = new HashSet<b_2.d_2>(1);
        // The three columns are listed in the same order as in the index statement in a.
        _indicesGroupUser.add(new b_2.d_2("index_GroupUserTable_uid_groupNo_userNo", true, Arrays.asList("uid", "groupNo", "userNo")));
        final b_2 _infoGroupUser = new b_2("GroupUserTable", _columnsGroupUser, _foreignKeysGroupUser, _indicesGroupUser);
        final b_2 _existingGroupUser = b_2.a(db, "GroupUserTable");
        if (!_infoGroupUser.equals(_existingGroupUser)) {
            throw new IllegalStateException("Migration didn't properly handle GroupUserTable(com.nordelor.common.dao.room.entity.GroupUserTable).\n"
                    + " Expected:\n" + _infoGroupUser + "\n"
                    + " Found:\n" + _existingGroupUser);
        }
        final HashMap<String, b_2.a_2> _columnsTest = new HashMap<String, b_2.a_2>(3);
        _columnsTest.put("id", new b_2.a_2("id", "INTEGER", true, 1));
        _columnsTest.put("name", new b_2.a_2("name", "TEXT", false, 0));
        _columnsTest.put("account", new b_2.a_2("account", "TEXT", false, 0));
        final HashSet<b_2.b_3> _foreignKeysTest = new HashSet<b_2.b_3>(0);
        // This set is empty because a creates no index on TestTable.
        final HashSet<b_2.d_2> _indicesTest = new HashSet<b_2.d_2>(0);
        final b_2 _infoTest = new b_2("TestTable", _columnsTest, _foreignKeysTest, _indicesTest);
        final b_2 _existingTest = b_2.a(db, "TestTable");
        if (!_infoTest.equals(_existingTest)) {
            throw new IllegalStateException("Migration didn't properly handle TestTable(com.nordelor.common.dao.room.entity.TestTable).\n"
                    + " Expected:\n" + _infoTest + "\n"
                    + " Found:\n" + _existingTest);
        }
        final HashMap<String, b_2.a_2> _columnsConditionActionTable = new HashMap<String, b_2.a_2>(17);
        // The numbers 1, 2 and 3 sit on seq, msgId and uid, in the same order as PRIMARY KEY(seq,
        // msgId, uid) in a. Reordering that key means renumbering these entries.
        _columnsConditionActionTable.put("seq", new b_2.a_2("seq", "TEXT", true, 1));
        _columnsConditionActionTable.put("msgId", new b_2.a_2("msgId", "TEXT", true, 2));
        _columnsConditionActionTable.put("uid", new b_2.a_2("uid", "INTEGER", true, 3));
        // From here on, every column carries 0 because it is not part of the key.
        _columnsConditionActionTable.put("cmd", new b_2.a_2("cmd", "INTEGER", true, 0));
        _columnsConditionActionTable.put("nickName", new b_2.a_2("nickName", "TEXT", false, 0));
        _columnsConditionActionTable.put("userNo", new b_2.a_2("userNo", "TEXT", false, 0));
        _columnsConditionActionTable.put("sex", new b_2.a_2("sex", "INTEGER", true, 0));
        _columnsConditionActionTable.put("projectType", new b_2.a_2("projectType", "INTEGER", true, 0));
        _columnsConditionActionTable.put("actionType", new b_2.a_2("actionType", "INTEGER", true, 0));
        _columnsConditionActionTable.put("targetType", new b_2.a_2("targetType", "INTEGER", true, 0));
        _columnsConditionActionTable.put("abbrImg", new b_2.a_2("abbrImg", "TEXT", false, 0));
        _columnsConditionActionTable.put("created", new b_2.a_2("created", "INTEGER", true, 0));
        _columnsConditionActionTable.put("headpicImg", new b_2.a_2("headpicImg", "TEXT", false, 0));
        _columnsConditionActionTable.put("relationNo", new b_2.a_2("relationNo", "TEXT", false, 0));
        _columnsConditionActionTable.put("content", new b_2.a_2("content", "TEXT", false, 0));
        _columnsConditionActionTable.put("del", new b_2.a_2("del", "INTEGER", true, 0));
        _columnsConditionActionTable.put("isRead", new b_2.a_2("isRead", "INTEGER", true, 0));
        final HashSet<b_2.b_3> _foreignKeysConditionActionTable = new HashSet<b_2.b_3>(0);
        // This set is empty because a creates no separate index on this table. The composite key
        // is not listed here.
        final HashSet<b_2.d_2> _indicesConditionActionTable = new HashSet<b_2.d_2>(0);
        final b_2 _infoConditionActionTable = new b_2("ConditionActionTable", _columnsConditionActionTable, _foreignKeysConditionActionTable, _indicesConditionActionTable);
        final b_2 _existingConditionActionTable = b_2.a(db, "ConditionActionTable");
        if (!_infoConditionActionTable.equals(_existingConditionActionTable)) {
            throw new IllegalStateException("Migration didn't properly handle ConditionActionTable(com.nordelor.common.dao.room.entity.ConditionActionTable).\n"
                    + " Expected:\n" + _infoConditionActionTable + "\n"
                    + " Found:\n" + _existingConditionActionTable);
        }
        // Capacity 23 equals the number of columns of SessionEntity.
        final HashMap<String, b_2.a_2> _columnsSessionEntity = new HashMap<String, b_2.a_2>(23);
        _columnsSessionEntity.put("id", new b_2.a_2("id", "INTEGER", true, 1));
        _columnsSessionEntity.put("uid", new b_2.a_2("uid", "INTEGER", true, 0));
        _columnsSessionEntity.put("sessionNo", new b_2.a_2("sessionNo", "TEXT", false, 0));
        _columnsSessionEntity.put("sessionImg", new b_2.a_2("sessionImg", "TEXT", false, 0));
        _columnsSessionEntity.put("sessionName", new b_2.a_2("sessionName", "TEXT", false, 0));
        _columnsSessionEntity.put("lastMessage", new b_2.a_2("lastMessage", "TEXT", false, 0));
        _columnsSessionEntity.put("lastMessageTime", new b_2.a_2("lastMessageTime", "INTEGER", true, 0));
        _columnsSessionEntity.put("unread", new b_2.a_2("unread", "INTEGER", true, 0));
        _columnsSessionEntity.put("objectType", new b_2.a_2("objectType", "INTEGER", true, 0));
        _columnsSessionEntity.put("lastSeq", new b_2.a_2("lastSeq", "TEXT", false, 0));
        _columnsSessionEntity.put("muteNotify", new b_2.a_2("muteNotify", "INTEGER", true, 0));
        _columnsSessionEntity.put("topChat", new b_2.a_2("topChat", "INTEGER", true, 0));
        _columnsSessionEntity.put("chatPwdSwitch", new b_2.a_2("chatPwdSwitch", "INTEGER", true, 0));
        _columnsSessionEntity.put("showAlias", new b_2.a_2("showAlias", "INTEGER", true, 0));
        _columnsSessionEntity.put("toMailList", new b_2.a_2("toMailList", "INTEGER", true, 0));
        _columnsSessionEntity.put("invitationApproval", new b_2.a_2("invitationApproval", "INTEGER", true, 0));
        _columnsSessionEntity.put("muteAll", new b_2.a_2("muteAll", "INTEGER", true, 0));
        _columnsSessionEntity.put("isKickOut", new b_2.a_2("isKickOut", "INTEGER", true, 0));
        _columnsSessionEntity.put("aitStatus", new b_2.a_2("aitStatus", "INTEGER", true, 0));
        _columnsSessionEntity.put("groupTopChat", new b_2.a_2("groupTopChat", "INTEGER", true, 0));
        _columnsSessionEntity.put("alias", new b_2.a_2("alias", "TEXT", false, 0));
        _columnsSessionEntity.put("groupNotice", new b_2.a_2("groupNotice", "TEXT", false, 0));
        _columnsSessionEntity.put("memberContactForbid", new b_2.a_2("memberContactForbid", "INTEGER", true, 0));
        final HashSet<b_2.b_3> _foreignKeysSessionEntity = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesSessionEntity = new HashSet<b_2.d_2>(1);
        // The pair uid, sessionNo is unique. Rows with a NULL sessionNo do not collide under
        // SQLite's unique rules.
        _indicesSessionEntity.add(new b_2.d_2("index_SessionEntity_uid_sessionNo", true, Arrays.asList("uid", "sessionNo")));
        final b_2 _infoSessionEntity = new b_2("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
        final b_2 _existingSessionEntity = b_2.a(db, "SessionEntity");
        if (!_infoSessionEntity.equals(_existingSessionEntity)) {
            throw new IllegalStateException("Migration didn't properly handle SessionEntity(com.nordelor.common.dao.room.entity.SessionEntity).\n"
                    + " Expected:\n" + _infoSessionEntity + "\n"
                    + " Found:\n" + _existingSessionEntity);
        }
    }
}
