/*
 * Implements GroupUserDao over Room for GroupUserTable rows, each tying a uid, a group number and
 * a user number to a role and a group nickname. The constructor builds one entity adapter each for
 * insert, delete and update, plus six shared SQL statements, all on the same RoomDatabase. Each
 * write runs inside a transaction that commits only once setTransactionSuccessful is reached.
 * Reads bind arguments into a pooled RoomSQLiteQuery and copy each cursor row into a new entity.
 * Several reads left join frienddetailstable on userNo and uid to add friend profile fields.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.GroupUserTable;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.GroupUserDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public final class GroupUserDaoImpl implements GroupUserDao{
    /**
     * Database every adapter and statement below is built on; the methods also open their
     * transactions and run their queries on it.
     */
    public final RoomDatabase db;

    /**
     * Used by insertGroupUser and insertGroupUsers to write GroupUserTable entities and report
     * their row ids.
     */
    public final EntityInsertionAdapter __insertionAdapterOfGroupUserTable;

    /**
     * Used by deleteGroupUsers to remove the passed entities.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupUserTable;

    /**
     * Used by updateGroupUser and updateGroupUsers; its handle methods return the count of rows
     * changed.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfGroupUserTable;

    /**
     * Holds a GroupUserUpdateNickNameAndRoleQuery; updateGroupMember binds five arguments to it in
     * the order nickname, role, uid, groupNo, userNo.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRole;

    /**
     * Holds a GroupUserUpdateNickNameQuery; updateGroupAlias binds nickname, uid, groupNo and
     * userNo to it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateNickName;

    /**
     * Holds a GroupUserUpdateRoleQuery; updateRole binds role, uid, groupNo and userNo to it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateGroupUser;

    /**
     * Holds a DeleteGroupUserQuery, used by deleteGroupUser with uid, groupNo and userNo.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteGroupUser;

    /**
     * Holds a DeleteGroupUsersQuery, used by deleteFriendDetails with uid and groupNo.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteGroupUsers;

    /**
     * Holds a DeleteAllGroupUsersQuery, used by clear with no arguments.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Every adapter and statement gets this DAO and the same database, so all of them run against
     * the database whose transactions the methods below open.
     */
    public GroupUserDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfGroupUserTable = new GroupUserInsertionAdapter(this, __db);
        this.__deletionAdapterOfGroupUserTable = new GroupUserDeletionAdapter(this, __db);
        this.__updateAdapterOfGroupUserTable = new GroupUserUpdateAdapter(this, __db);
        this.__preparedStmtOfUpdateRole = new GroupUserUpdateNickNameAndRoleQuery(this, __db);
        this.__preparedStmtOfUpdateNickName = new GroupUserUpdateNickNameQuery(this, __db);
        this.__preparedStmtOfUpdateGroupUser = new GroupUserUpdateRoleQuery(this, __db);
        this.__preparedStmtOfDeleteGroupUser = new DeleteGroupUserQuery(this, __db);
        this.__preparedStmtOfDeleteGroupUsers = new DeleteGroupUsersQuery(this, __db);
        this.__preparedStmtOfDeleteAll = new DeleteAllGroupUsersQuery(this, __db);
    }

    /**
     * Inserts one row inside a transaction and returns the id reported by the insertion adapter,
     * boxed as a Long.
     */
    @Override
    public Long insertGroupUser(GroupUserTable groupUserTable) {
        this.db.beginTransaction();
        try {
            Long _result = __insertionAdapterOfGroupUserTable.insertAndReturnId(groupUserTable);
            // Must follow the insert. endTransaction in finally then commits, or rolls the insert
            // back if an exception skipped this line.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes all passed entities in a single transaction, so a failure partway rolls back the
     * deletions already made; the count of removed rows is not returned.
     */
    @Override
    public void deleteGroupUsers(GroupUserTable ...groupUsers) {
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfGroupUserTable.handleMultiple(groupUsers);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Lists one group's members for uid, highest role first, with each member's friend nickname,
     * avatar and alias taken from frienddetailstable. The left join keeps members with no matching
     * friend row, and their friend fields come back null.
     */
    @Override
    public List<GroupUserDetailsEntity> getGroupUserDetails(int uid, String groupNo) {
        final String _sql = "SELECT groupNo,role,groupNickName,g.userNo,f.nickName,f.headpicImg,f.alias FROM GroupUserTable g left join frienddetailstable f on g.userNo =f.userNo and g.uid=f.uid where g.uid=? and groupNo=? order by role desc";
        // Pooled query sized for the two placeholders; the finally block releases it once the
        // cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        // uid goes to placeholder 1 and groupNo to 2. A null groupNo is bound as SQL NULL, and
        // groupNo=NULL is never true, so the list then comes back empty.
        if (groupNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupNo);
        }
        final Cursor _cursor = this.db.query(_statement);
        try {
            // Column indexes are looked up once by name. getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks a column, so these names must match the
            // select list.
            final int _cursorIndexOfGroupNo = _cursor.getColumnIndexOrThrow("groupNo");
            final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
            final int _cursorIndexOfGroupNickName = _cursor.getColumnIndexOrThrow("groupNickName");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            // getCount sizes the list to the row count, so it does not grow while rows are added.
            final List<GroupUserDetailsEntity> _result = new ArrayList<GroupUserDetailsEntity>(_cursor.getCount());
            // Each row becomes a new entity. With no rows the loop is skipped and an empty list is
            // returned, never null.
            while(_cursor.moveToNext()) {
                final GroupUserDetailsEntity _item;
                _item = new GroupUserDetailsEntity();
                final String _tmpGroupNo;
                _tmpGroupNo = _cursor.getString(_cursorIndexOfGroupNo);
                _item.setGroupNo(_tmpGroupNo);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final String _tmpGroupNickName;
                _tmpGroupNickName = _cursor.getString(_cursorIndexOfGroupNickName);
                _item.setGroupNickName(_tmpGroupNickName);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _item.setUserNo(_tmpUserNo);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _item.setHeadpicImg(_tmpHeadpicImg);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _item.setAlias(_tmpAlias);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both normal return
            // and exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every GroupUserTable row, for all uids and groups, in one transaction.
     */
    @Override
    public void clear() {
        // Paired with the release in finally so the shared compiled statement can be reused by the
        // next call.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // The release runs after endTransaction, so the statement returns to the pool only
            // once the transaction is finished.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Uses the same columns, join and ordering as getGroupUserDetails, but keeps only members
     * whose role is 1 or 2. Because role sorts descending, role 2 rows come before role 1 rows; a
     * null groupNo gives an empty list.
     */
    @Override
    public List<GroupUserDetailsEntity> findManagerDetails(int uid, String groupNo) {
        final String _sql = "SELECT groupNo,role,groupNickName,g.userNo,f.nickName,f.headpicImg,f.alias FROM GroupUserTable g left join frienddetailstable f on g.userNo =f.userNo  and g.uid=f.uid where g.uid=? and groupNo=? and (role=1 or role=2) order by role desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        if (groupNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupNo);
        }
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfGroupNo = _cursor.getColumnIndexOrThrow("groupNo");
            final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
            final int _cursorIndexOfGroupNickName = _cursor.getColumnIndexOrThrow("groupNickName");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            final List<GroupUserDetailsEntity> _result = new ArrayList<GroupUserDetailsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GroupUserDetailsEntity _item;
                _item = new GroupUserDetailsEntity();
                final String _tmpGroupNo;
                _tmpGroupNo = _cursor.getString(_cursorIndexOfGroupNo);
                _item.setGroupNo(_tmpGroupNo);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final String _tmpGroupNickName;
                _tmpGroupNickName = _cursor.getString(_cursorIndexOfGroupNickName);
                _item.setGroupNickName(_tmpGroupNickName);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _item.setUserNo(_tmpUserNo);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _item.setHeadpicImg(_tmpHeadpicImg);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _item.setAlias(_tmpAlias);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every GroupUserTable row of one group for uid, sorted by role descending, with no
     * role filter and no friend data. A null groupNo gives an empty list.
     */
    @Override
    public List<GroupUserTable> findGroupUsersByRole(int uid, String groupNo) {
        final String _sql = "SELECT *  FROM GroupUserTable where uid=? and groupNo=? order by role  desc ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        if (groupNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupNo);
        }
        final Cursor _cursor = this.db.query(_statement);
        try {
            // The six columns are read by name, so SELECT * works whatever the column order, but a
            // renamed column makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfGroupNo = _cursor.getColumnIndexOrThrow("groupNo");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
            final int _cursorIndexOfGroupNickName = _cursor.getColumnIndexOrThrow("groupNickName");
            final List<GroupUserTable> _result = new ArrayList<GroupUserTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GroupUserTable _item;
                _item = new GroupUserTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpGroupNo;
                _tmpGroupNo = _cursor.getString(_cursorIndexOfGroupNo);
                _item.setGroupNo(_tmpGroupNo);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _item.setUserNo(_tmpUserNo);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final String _tmpGroupNickName;
                _tmpGroupNickName = _cursor.getString(_cursorIndexOfGroupNickName);
                _item.setGroupNickName(_tmpGroupNickName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates the row matching the entity through the update adapter and returns how many rows
     * changed, 0 when none matched. If handle throws, the transaction rolls back.
     */
    @Override
    public int updateGroupUser(GroupUserTable groupUserTable) {
        this.db.beginTransaction();
        try {
            int _total = 0;
            _total +=__updateAdapterOfGroupUserTable.handle(groupUserTable);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Inserts all passed rows in one transaction and returns their ids, one per entity in input
     * order. An empty call inserts nothing and returns an empty array.
     */
    @Override
    public long[] insertGroupUsers(GroupUserTable ...groupUsers) {
        this.db.beginTransaction();
        try {
            long[] _result = this.__insertionAdapterOfGroupUserTable.insertAndReturnIdsArray(groupUsers);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Builds one FriendEntity per group member. The IFNULL chain picks the display name as the
     * group nickname if set, else the friend alias, else the friend nickname. For example,
     * groupNickName NULL, alias 'Bo' and nickName 'Robert' give 'Bo'. id, headpicImg, chatId and
     * alias come from frienddetailstable and are NULL when no friend row matches. There is no
     * ORDER BY, so row order is whatever SQLite returns.
     */
    @Override
    public List<FriendEntity> queryGroupFriends(int uid, String groupNo) {
        final String _sql = "SELECT f.id,g.userNo,IFNULL(g.groupNickName,IFNULL(f.alias,f.nickName))nickName,f.headpicImg,f.chatId,f.alias FROM GroupUserTable g left join frienddetailstable f on g.userNo =f.userNo and g.uid=f.uid where g.uid=? and groupNo=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        if (groupNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupNo);
        }
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            // nickName here is the computed IFNULL result, not f.nickName itself.
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
            final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FriendEntity _item;
                _item = new FriendEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _item.setUserNo(_tmpUserNo);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _item.setHeadpicImg(_tmpHeadpicImg);
                final String _tmpChatId;
                _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                _item.setChatId(_tmpChatId);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _item.setAlias(_tmpAlias);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates each listed entity in one transaction and returns the total of changed rows. An
     * empty list returns 0.
     */
    @Override
    public int updateGroupUsers(List<GroupUserTable> groupUserTables) {
        this.db.beginTransaction();
        try {
            int _total = 0;
            _total +=__updateAdapterOfGroupUserTable.handleMultiple(groupUserTables);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Binds groupNickName, role, uid, groupNo and userNo as arguments 1 to 5 of the statement in
     * __preparedStmtOfUpdateRole, then returns the row count from executeUpdateDelete. The binding
     * order must match that statement's placeholders.
     */
    @Override
    public int updateGroupMember(int uid, String groupNo, String userNo, String groupNickName,
                                     int role) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateRole.acquire();
        this.db.beginTransaction();
        try {
            int _argIndex = 1;
            // Placeholders are 1-based. Each nullable string takes either bindNull or bindString,
            // so every index is set on each call.
            if (groupNickName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNickName);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, role);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, uid);
            _argIndex = 4;
            if (groupNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNo);
            }
            _argIndex = 5;
            if (userNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userNo);
            }
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateRole.release(_stmt);
        }
    }

    /**
     * Binds groupNickName, uid, groupNo and userNo as arguments 1 to 4 of the statement in
     * __preparedStmtOfUpdateNickName and returns the changed row count. A null groupNickName is
     * bound as SQL NULL.
     */
    @Override
    public int updateGroupAlias(int uid, String groupNo, String userNo, String groupNickName) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateNickName.acquire();
        this.db.beginTransaction();
        try {
            int _argIndex = 1;
            if (groupNickName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNickName);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, uid);
            _argIndex = 3;
            if (groupNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNo);
            }
            _argIndex = 4;
            if (userNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userNo);
            }
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateNickName.release(_stmt);
        }
    }

    /**
     * Looks up at most one row for the uid, group and user. It returns null when no row matches,
     * including when groupNo or userNo is null, because those then compare against SQL NULL.
     */
    @Override
    public GroupUserTable findGroupUser(int uid, String groupNo, String userNo) {
        final String _sql = "SELECT * FROM GroupUserTable where uid=? and groupNo=? and userNo=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex = 2;
        if (groupNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupNo);
        }
        _argIndex = 3;
        if (userNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userNo);
        }
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfGroupNo = _cursor.getColumnIndexOrThrow("groupNo");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
            final int _cursorIndexOfGroupNickName = _cursor.getColumnIndexOrThrow("groupNickName");
            final GroupUserTable _result;
            // moveToFirst is false on an empty cursor, which is the only path to a null result.
            if(_cursor.moveToFirst()) {
                _result = new GroupUserTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpGroupNo;
                _tmpGroupNo = _cursor.getString(_cursorIndexOfGroupNo);
                _result.setGroupNo(_tmpGroupNo);
                final String _tmpUserNo;
                _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
                _result.setUserNo(_tmpUserNo);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final String _tmpGroupNickName;
                _tmpGroupNickName = _cursor.getString(_cursorIndexOfGroupNickName);
                _result.setGroupNickName(_tmpGroupNickName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds role, uid, groupNo and userNo as arguments 1 to 4 of the statement in
     * __preparedStmtOfUpdateGroupUser and returns the changed row count.
     */
    @Override
    public int updateRole(int uid, String groupNo, String userNo, int role) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateGroupUser.acquire();
        this.db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, role);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, uid);
            _argIndex = 3;
            if (groupNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNo);
            }
            _argIndex = 4;
            if (userNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userNo);
            }
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateGroupUser.release(_stmt);
        }
    }

    /**
     * Deletes the rows for one user in one group under uid. The deleted count is discarded, so
     * callers cannot tell whether a row existed.
     */
    @Override
    public void deleteGroupUser(int uid, String groupNo, String userNo) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteGroupUser.acquire();
        this.db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, uid);
            _argIndex = 2;
            if (groupNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNo);
            }
            _argIndex = 3;
            if (userNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userNo);
            }
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteGroupUser.release(_stmt);
        }
    }

    /**
     * Deletes every GroupUserTable row of one group for uid through DeleteGroupUsersQuery. No
     * other table is touched, and the deleted count is discarded.
     */
    @Override
    public void deleteFriendDetails(int uid, String groupNo) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteGroupUsers.acquire();
        this.db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, uid);
            _argIndex = 2;
            if (groupNo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupNo);
            }
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteGroupUsers.release(_stmt);
        }
    }
}
