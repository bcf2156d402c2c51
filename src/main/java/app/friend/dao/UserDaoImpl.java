/*
 * Implements UserDao by hand on top of Room, running each write inside its own transaction and
 * mapping query rows to User objects field by field. The constructor builds one adapter or shared
 * statement per write path. Each write method begins a transaction, runs its adapter, marks
 * success and ends the transaction in finally, so an exception rolls the write back. The two read
 * methods acquire a pooled RoomSQLiteQuery, walk a cursor, and release both in finally.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.User;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    /**
     * The RoomDatabase that every adapter, transaction and query in this class goes through.
     */
    public final RoomDatabase database;

    /**
     * Adapter built from UserInsertAdapter; insert uses it for a single User and receives the new
     * row id.
     */
    public final EntityInsertionAdapter insertUserStatement;

    /**
     * Adapter built from UserInsertionAdapter; insertAll uses it for the varargs batch.
     */
    public final EntityInsertionAdapter insertUsersStatement;

    /**
     * Adapter built from UserDeletionAdapter and used only by delete.
     */
    public final EntityDeletionOrUpdateAdapter deleteUsersStatement;

    /**
     * Adapter built from UserUpdateAdapter and used by update and updateAll.
     */
    public final EntityDeletionOrUpdateAdapter deleteUserStatement;

    /**
     * Shared statement built from UserDeleteAllQuery; clear acquires it, runs it, and hands it
     * back with release.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Every adapter receives both this DAO and the database. They are created once here and reused
     * by every later call.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertUserStatement = new UserInsertAdapter(this, database);
        this.insertUsersStatement = new UserInsertionAdapter(this, database);
        this.deleteUsersStatement = new UserDeletionAdapter(this, database);
        this.deleteUserStatement = new UserUpdateAdapter(this, database);
        this.clearStatement = new UserDeleteAllQuery(this, database);
    }

    @Override
    public long[] insertAll(User... users) {
        // All inserts run in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole batch, so no partial batch is stored.
        database.beginTransaction();
        // The null initializer is never returned: either the insert assigns the id array, or its
        // exception propagates through the finally block.
        long[] _result = null;
        try {
            // Returns one row id per user, in the order the users were passed.
            _result = insertUsersStatement.insertAndReturnIdsArray(users);
            // setTransactionSuccessful must be the last step inside try; anything after it that
            // throws would still be committed by endTransaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public Long insert(User user) {
        // Follows the same transaction pattern as insertAll for a single user; the result is the
        // new row id from insertAndReturnId.
        database.beginTransaction();
        Long _result = null;
        try {
            _result = insertUserStatement.insertAndReturnId(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public void clear() {
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the finally block. It therefore returns to the pool even when the
        // delete throws.
        SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // The affected-row count returned by executeUpdateDelete is discarded, so callers
            // cannot tell how many users were removed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public int update(User user) {
        // Runs the adapter built from UserUpdateAdapter inside a transaction. handle returns the
        // number of rows it changed, so the result is 0 when nothing was changed.
        database.beginTransaction();
        int _result = 0;
        try {
            _result += deleteUserStatement.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public void delete(User... users) {
        // Deletes all given users in one transaction; a failure on any element rolls back the
        // whole batch, and no count is returned.
        database.beginTransaction();
        try {
            deleteUsersStatement.handleMultiple(users);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(List<User> users) {
        database.beginTransaction();
        int _result = 0;
        try {
            // handleMultiple adds up the changed-row counts across the list. For example, three
            // users of which two each match one stored row give 2, and an empty list gives 0.
            _result += deleteUserStatement.handleMultiple(users);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public List<User> getAll() {
        // Returns only rows whose status column equals 1. The SQL has no placeholders, so acquire
        // is called with an argument count of 0.
        final String _sql = "SELECT * FROM User where status=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);

        try {
            // Column indexes are looked up once per query rather than once per row.
            // getColumnIndexOrThrow throws if the User table lacks any listed column, for instance
            // after a schema change that drops one.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            // The database column is named user_no but maps to the userNo property through
            // setUserNo.
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("user_no");
            final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
            final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfFriendApplys = _cursor.getColumnIndexOrThrow("friendApplys");
            final int _cursorIndexOfChatWallpaperImg = _cursor.getColumnIndexOrThrow("chatWallpaperImg");
            final int _cursorIndexOfMomentCoverImg = _cursor.getColumnIndexOrThrow("momentCoverImg");
            final int _cursorIndexOfVideoNotifySwitch = _cursor.getColumnIndexOrThrow("videoNotifySwitch");
            final int _cursorIndexOfNewsNotifySwitch = _cursor.getColumnIndexOrThrow("newsNotifySwitch");
            final int _cursorIndexOfNewsNotifyDetail = _cursor.getColumnIndexOrThrow("newsNotifyDetail");
            final int _cursorIndexOfNewsNotifyVoice = _cursor.getColumnIndexOrThrow("newsNotifyVoice");
            final int _cursorIndexOfNewsNotifyShock = _cursor.getColumnIndexOrThrow("newsNotifyShock");
            final int _cursorIndexOfPhoneSearch = _cursor.getColumnIndexOrThrow("phoneSearch");
            final int _cursorIndexOfIdSearch = _cursor.getColumnIndexOrThrow("idSearch");
            final int _cursorIndexOfAreaCode = _cursor.getColumnIndexOrThrow("areaCode");
            final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
            // The list is pre-sized to the row count; with no matching rows the method returns an
            // empty list, not null.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {

                // Each row becomes a new User filled through its setters, reading every column at
                // the index found above.
                final User _item;
                _item = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);

                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);

                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _item.setAccount(_tmpAccount);

                final String _tmpUser_no;
                _tmpUser_no = _cursor.getString(_cursorIndexOfUserNo);
                _item.setUserNo(_tmpUser_no);

                final String _tmpChatId;
                _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                _item.setChatId(_tmpChatId);

                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);

                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _item.setSignature(_tmpSignature);

                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _item.setEmail(_tmpEmail);

                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _item.setHeadpicImg(_tmpHeadpicImg);

                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _item.setCountry(_tmpCountry);

                final String _tmpProvince;
                _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                _item.setProvince(_tmpProvince);

                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _item.setCity(_tmpCity);

                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);

                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _item.setToken(_tmpToken);

                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);

                final int _tmpFriendApplys;
                _tmpFriendApplys = _cursor.getInt(_cursorIndexOfFriendApplys);
                _item.setFriendApplys(_tmpFriendApplys);

                final String _tmpChatWallpaperImg;
                _tmpChatWallpaperImg = _cursor.getString(_cursorIndexOfChatWallpaperImg);
                _item.setChatWallpaperImg(_tmpChatWallpaperImg);

                final String _tmpMomentCoverImg;
                _tmpMomentCoverImg = _cursor.getString(_cursorIndexOfMomentCoverImg);
                _item.setMomentCoverImg(_tmpMomentCoverImg);

                // Integer columns become booleans by comparison with zero, so any non-zero value
                // such as 1 or 2 reads as true and only 0 reads as false.
                final boolean _tmpVideoNotifySwitch;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVideoNotifySwitch);
                _tmpVideoNotifySwitch = _tmp != 0;
                _item.setVideoNotifySwitch(_tmpVideoNotifySwitch);

                final boolean _tmpNewsNotifySwitch;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNewsNotifySwitch);
                _tmpNewsNotifySwitch = _tmp_1 != 0;
                _item.setNewsNotifySwitch(_tmpNewsNotifySwitch);

                final boolean _tmpNewsNotifyDetail;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfNewsNotifyDetail);
                _tmpNewsNotifyDetail = _tmp_2 != 0;
                _item.setNewsNotifyDetail(_tmpNewsNotifyDetail);

                final boolean _tmpNewsNotifyVoice;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNewsNotifyVoice);
                _tmpNewsNotifyVoice = _tmp_3 != 0;
                _item.setNewsNotifyVoice(_tmpNewsNotifyVoice);

                final boolean _tmpNewsNotifyShock;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfNewsNotifyShock);
                _tmpNewsNotifyShock = _tmp_4 != 0;
                _item.setNewsNotifyShock(_tmpNewsNotifyShock);

                final boolean _tmpPhoneSearch;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneSearch);
                _tmpPhoneSearch = _tmp_5 != 0;
                _item.setPhoneSearch(_tmpPhoneSearch);

                final boolean _tmpIdSearch;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIdSearch);
                _tmpIdSearch = _tmp_6 != 0;
                _item.setIdSearch(_tmpIdSearch);

                final String _tmpAreaCode;
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _item.setAreaCode(_tmpAreaCode);

                // birthday is read with getLong, so values beyond the int range are kept intact.
                final long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
                _item.setBirthday(_tmpBirthday);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released in finally, so both
            // happen even when a column lookup or setter throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public User findByAccount(String account) {
        // limit 1 caps the result at one row. The query has no ORDER BY, so if several users share
        // an account, which one is returned depends on SQLite's scan order.
        final String _sql = "select * from user where account =? limit 1";
        // The SQL has one placeholder, so the pooled query is acquired with an argument count of
        // 1, and binding starts at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null account binds SQL NULL, and `account = NULL` is never true, so a null argument
        // always produces a null result.
        if (account == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, account);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Uses the same column lookups as getAll, so both methods must be changed together
            // when the User columns change.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("user_no");
            final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfSignature = _cursor.getColumnIndexOrThrow("signature");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
            final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
            final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfFriendApplys = _cursor.getColumnIndexOrThrow("friendApplys");
            final int _cursorIndexOfChatWallpaperImg = _cursor.getColumnIndexOrThrow("chatWallpaperImg");
            final int _cursorIndexOfMomentCoverImg = _cursor.getColumnIndexOrThrow("momentCoverImg");
            final int _cursorIndexOfVideoNotifySwitch = _cursor.getColumnIndexOrThrow("videoNotifySwitch");
            final int _cursorIndexOfNewsNotifySwitch = _cursor.getColumnIndexOrThrow("newsNotifySwitch");
            final int _cursorIndexOfNewsNotifyDetail = _cursor.getColumnIndexOrThrow("newsNotifyDetail");
            final int _cursorIndexOfNewsNotifyVoice = _cursor.getColumnIndexOrThrow("newsNotifyVoice");
            final int _cursorIndexOfNewsNotifyShock = _cursor.getColumnIndexOrThrow("newsNotifyShock");
            final int _cursorIndexOfPhoneSearch = _cursor.getColumnIndexOrThrow("phoneSearch");
            final int _cursorIndexOfIdSearch = _cursor.getColumnIndexOrThrow("idSearch");
            final int _cursorIndexOfAreaCode = _cursor.getColumnIndexOrThrow("areaCode");
            final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
            final User _result;
            // moveToFirst returns false on an empty cursor, which sends control to the null
            // branch.
            if (_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpAccount;
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                _result.setAccount(_tmpAccount);
                final String _tmpUser_no;
                _tmpUser_no = _cursor.getString(_cursorIndexOfUserNo);
                _result.setUserNo(_tmpUser_no);
                final String _tmpChatId;
                _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                _result.setChatId(_tmpChatId);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _result.setPhone(_tmpPhone);
                final String _tmpSignature;
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                _result.setSignature(_tmpSignature);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _result.setEmail(_tmpEmail);
                final String _tmpHeadpicImg;
                _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
                _result.setHeadpicImg(_tmpHeadpicImg);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _result.setCountry(_tmpCountry);
                final String _tmpProvince;
                _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                _result.setProvince(_tmpProvince);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _result.setCity(_tmpCity);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _result.setToken(_tmpToken);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpFriendApplys;
                _tmpFriendApplys = _cursor.getInt(_cursorIndexOfFriendApplys);
                _result.setFriendApplys(_tmpFriendApplys);
                final String _tmpChatWallpaperImg;
                _tmpChatWallpaperImg = _cursor.getString(_cursorIndexOfChatWallpaperImg);
                _result.setChatWallpaperImg(_tmpChatWallpaperImg);
                final String _tmpMomentCoverImg;
                _tmpMomentCoverImg = _cursor.getString(_cursorIndexOfMomentCoverImg);
                _result.setMomentCoverImg(_tmpMomentCoverImg);
                // Integer flags become booleans as in getAll: any non-zero value reads as true.
                final boolean _tmpVideoNotifySwitch;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVideoNotifySwitch);
                _tmpVideoNotifySwitch = _tmp != 0;
                _result.setVideoNotifySwitch(_tmpVideoNotifySwitch);
                final boolean _tmpNewsNotifySwitch;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNewsNotifySwitch);
                _tmpNewsNotifySwitch = _tmp_1 != 0;
                _result.setNewsNotifySwitch(_tmpNewsNotifySwitch);
                final boolean _tmpNewsNotifyDetail;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfNewsNotifyDetail);
                _tmpNewsNotifyDetail = _tmp_2 != 0;
                _result.setNewsNotifyDetail(_tmpNewsNotifyDetail);
                final boolean _tmpNewsNotifyVoice;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNewsNotifyVoice);
                _tmpNewsNotifyVoice = _tmp_3 != 0;
                _result.setNewsNotifyVoice(_tmpNewsNotifyVoice);
                final boolean _tmpNewsNotifyShock;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfNewsNotifyShock);
                _tmpNewsNotifyShock = _tmp_4 != 0;
                _result.setNewsNotifyShock(_tmpNewsNotifyShock);
                final boolean _tmpPhoneSearch;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneSearch);
                _tmpPhoneSearch = _tmp_5 != 0;
                _result.setPhoneSearch(_tmpPhoneSearch);
                final boolean _tmpIdSearch;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIdSearch);
                _tmpIdSearch = _tmp_6 != 0;
                _result.setIdSearch(_tmpIdSearch);
                final String _tmpAreaCode;
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _result.setAreaCode(_tmpAreaCode);
                final long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
                _result.setBirthday(_tmpBirthday);
            } else {
                // Callers must check for null, which is returned whenever no row has this account.
                _result = null;
            }
            return _result;
        } finally {
            // As in getAll, cleanup runs in finally, including on the path that returns null.
            _cursor.close();
            _statement.release();
        }
    }


}
