/*
 * Implements FriendDao over the frienddetailstable table, using hand-bound SQLite statements on a
 * Room database. The constructor builds four reusable statement holders from the shared __db: an
 * insert-or-replace adapter, a holder that deletes by id, a holder that rewrites a whole row by
 * id, and a statement that empties the table. Each write method wraps its holder in begin,
 * setTransactionSuccessful and end, so a throw rolls back every row of that call. The synchronous
 * readers acquire a pooled query, bind uid and the other filters by position, and copy each cursor
 * row into a FriendDetailsTable, FriendDetailsEntity or FriendEntity. They close the cursor and
 * release the query in a finally block, while observeFriendsByStatus defers its read into an
 * RxJava Single.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.FriendEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs on the calling thread except observeFriendsByStatus, whose query runs only
 * when the returned Single is subscribed.
 */
public final class FriendDetailsDaoImpl implements FriendDao {
  /**
   * Owns the connection and the transactions. Every holder below is bound to it, and each write
   * method brackets its work with this instance's beginTransaction and endTransaction.
   */
  public final RoomDatabase __db;
  /**
   * Compiled once and reused by both insertFriend and insertAll.
   */
  public final EntityInsertionAdapter<FriendDetailsTable> __insertionAdapterOfFriendDetailsTable;
  /**
   * Holds the DELETE-by-id statement; deleteFriends is the only caller in this class.
   */
  public final EntityDeletionOrUpdateAdapter<FriendDetailsTable> __updateAdapterOfFriendDetailsTable;
  /**
   * Holds the full-row UPDATE OR ABORT statement keyed by id; updateFriend is the only caller in
   * this class.
   */
  public final EntityDeletionOrUpdateAdapter<FriendDetailsTable> __deletionAdapterOfFriendDetailsTable;
  /**
   * Table-wide delete used by clear, which acquires and releases it around each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public FriendDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions must line up with the 14-column list in createQuery, id first and alias
    // last; adding a column means changing both in step.
    this.__insertionAdapterOfFriendDetailsTable = new EntityInsertionAdapter<FriendDetailsTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, leaving the key for the database to assign. A
        // nonzero id that already exists makes OR REPLACE overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `frienddetailstable`(`id`,`uid`,`chatId`,`nickName`,`userNo`,`phone`,`sex`,`headpicImg`,`province`,`city`,`email`,`status`,`blockStatus`,`alias`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FriendDetailsTable value) {
        // id and uid go in through bindLong, as do sex at 7 and status at 12, so these positions
        // never receive SQL NULL.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUid());
        // Each nullable String is routed to bindNull; bindString is only ever called with a
        // non-null value.
        if (value.getChatId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getChatId());
        }
        if (value.getNickName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNickName());
        }
        if (value.getUserNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserNo());
        }
        if (value.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPhone());
        }
        statement.bindLong(7, value.getSex());
        if (value.getHeadpicImg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHeadpicImg());
        }
        if (value.getProvince() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getProvince());
        }
        if (value.getCity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCity());
        }
        if (value.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEmail());
        }
        statement.bindLong(12, value.getStatus());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The readers below turn
        // any nonzero value back into true.
        _tmp = value.isBlockStatus() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (value.getAlias() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAlias());
        }
      }
    };
    // Only the id is bound, so every other field of the passed object is ignored when the row is
    // removed.
    this.__updateAdapterOfFriendDetailsTable = new EntityDeletionOrUpdateAdapter<FriendDetailsTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `frienddetailstable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FriendDetailsTable value) {
        statement.bindLong(1, value.getId());
      }
    };
    // Binds 15 values: the 14 column values in createQuery order, then the id again for the WHERE
    // clause. The row is matched by its current id and its id column is rewritten with that same
    // value.
    this.__deletionAdapterOfFriendDetailsTable = new EntityDeletionOrUpdateAdapter<FriendDetailsTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which then
        // skips setTransactionSuccessful in updateFriend and rolls the whole call back.
        return "UPDATE OR ABORT `frienddetailstable` SET `id` = ?,`uid` = ?,`chatId` = ?,`nickName` = ?,`userNo` = ?,`phone` = ?,`sex` = ?,`headpicImg` = ?,`province` = ?,`city` = ?,`email` = ?,`status` = ?,`blockStatus` = ?,`alias` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FriendDetailsTable value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUid());
        if (value.getChatId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getChatId());
        }
        if (value.getNickName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNickName());
        }
        if (value.getUserNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserNo());
        }
        if (value.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPhone());
        }
        statement.bindLong(7, value.getSex());
        if (value.getHeadpicImg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHeadpicImg());
        }
        if (value.getProvince() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getProvince());
        }
        if (value.getCity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCity());
        }
        if (value.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEmail());
        }
        statement.bindLong(12, value.getStatus());
        final int _tmp;
        _tmp = value.isBlockStatus() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (value.getAlias() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAlias());
        }
        // Position 15 is the WHERE key. An object whose id has no row changes nothing and adds 0
        // to the count.
        statement.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The always-true 1=1 condition makes the delete match every row, for all uids.
        final String _query = "delete from frienddetailstable where  1=1";
        return _query;
      }
    };
  }

  /**
   * Runs one insert in its own transaction and returns the row id from insertAndReturnId. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls it back.
   */
  @Override
  public Long insertFriend(FriendDetailsTable task) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFriendDetailsTable.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, on a throw, none
   * are. The returned array holds one id per element in list order; for example, three entities
   * give three ids.
   */
  @Override
  public Long[] insertAll(List<FriendDetailsTable> task) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsArrayBox boxes each long row id into the Long array.
      Long[] _result = __insertionAdapterOfFriendDetailsTable.insertAndReturnIdsArrayBox(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each passed row by its id in one transaction and returns how many rows changed. For
   * example, two objects whose ids both exist return 2, one existing and one missing return 1, and
   * an empty array returns 0.
   */
  @Override
  public int updateFriend(FriendDetailsTable... tasks) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the shared UPDATE once per element and sums the affected-row counts
      // into the total.
      _total += __deletionAdapterOfFriendDetailsTable.handleMultiple(tasks);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes each passed row by id in one transaction. The affected-row count is dropped, so an id
   * with no row passes silently.
   */
  @Override
  public void deleteFriends(FriendDetailsTable... task) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFriendDetailsTable.handleMultiple(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The pooled statement is acquired before the transaction and released only after
    // endTransaction in the finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns every row whose uid matches, mapped to FriendDetailsTable, in the order SQLite yields.
   * No match gives an empty list, never null.
   */
  @Override
  public List<FriendDetailsTable> getAllByUid(final int uid) {
    final String _sql = "SELECT * FROM frienddetailstable WHERE uid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails before any row is read if a mapped column is absent from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfBlockStatus = _cursor.getColumnIndexOrThrow("blockStatus");
      // Presized from getCount so the list does not grow while rows are copied.
      final List<FriendDetailsTable> _result = new ArrayList<FriendDetailsTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FriendDetailsTable _item;
        _item = new FriendDetailsTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _item.setChatId(_tmpChatId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpUserNo;
        _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpHeadpicImg;
        _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
        _item.setHeadpicImg(_tmpHeadpicImg);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final boolean _tmpBlockStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockStatus);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpBlockStatus = _tmp != 0;
        _item.setBlockStatus(_tmpBlockStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same full-row mapping as getAllByUid, narrowed by both uid and status. These are
   * bound to placeholders 1 and 2 in that order.
   */
  @Override
  public List<FriendDetailsTable> findFriendsByStatus(final int uid, final int status) {
    final String _sql = "SELECT * FROM frienddetailstable WHERE uid =?  and status=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfBlockStatus = _cursor.getColumnIndexOrThrow("blockStatus");
      final List<FriendDetailsTable> _result = new ArrayList<FriendDetailsTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FriendDetailsTable _item;
        _item = new FriendDetailsTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _item.setChatId(_tmpChatId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpUserNo;
        _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpHeadpicImg;
        _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
        _item.setHeadpicImg(_tmpHeadpicImg);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final boolean _tmpBlockStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockStatus);
        _tmpBlockStatus = _tmp != 0;
        _item.setBlockStatus(_tmpBlockStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row matching uid and userNo, or null when there is none. A null userNo is
   * bound as SQL NULL, and userNo = NULL is never true, so that call returns null.
   */
  @Override
  public FriendDetailsTable getFriendDetails(final int uid, final String userNo) {
    // limit 1 stops at one match. With no ORDER BY, which duplicate comes first is not fixed.
    final String _sql = "SELECT * FROM frienddetailstable WHERE uid =? and userNo =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfBlockStatus = _cursor.getColumnIndexOrThrow("blockStatus");
      final FriendDetailsTable _result;
      // moveToFirst is false on an empty result, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new FriendDetailsTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _result.setChatId(_tmpChatId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpUserNo;
        _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        _result.setUserNo(_tmpUserNo);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpHeadpicImg;
        _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
        _result.setHeadpicImg(_tmpHeadpicImg);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final boolean _tmpBlockStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockStatus);
        _tmpBlockStatus = _tmp != 0;
        _result.setBlockStatus(_tmpBlockStatus);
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
   * Works like getFriendDetails but selects every column except id and copies the result into a
   * FriendDetailsEntity. Returns null when no row matches, including when userNo is null.
   */
  @Override
  public FriendDetailsEntity getDetailsByUserNo(final int uid, final String userNo) {
    final String _sql = "SELECT uid,chatId,nickName,userNo,phone,sex,headpicImg,province,city,email,status,blockStatus,alias FROM frienddetailstable WHERE uid =? and userNo =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only selected columns are looked up here; an id lookup would throw, because id is not in
      // this result.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfBlockStatus = _cursor.getColumnIndexOrThrow("blockStatus");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final FriendDetailsEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new FriendDetailsEntity();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _result.setChatId(_tmpChatId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpUserNo;
        _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        _result.setUserNo(_tmpUserNo);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpHeadpicImg;
        _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
        _result.setHeadpicImg(_tmpHeadpicImg);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpBlockStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlockStatus);
        _tmpBlockStatus = _tmp != 0;
        _result.setBlockStatus(_tmpBlockStatus);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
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
   * Reads the six columns a FriendEntity holds for uid and userNo. The SQL has no limit, but only
   * the first row is copied and any further matches are ignored. Returns null on no match or on a
   * null userNo.
   */
  @Override
  public FriendEntity getFriend(final int uid, final String userNo) {
    final String _sql = "SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable WHERE uid =? and userNo =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final FriendEntity _result;
      // Only the first row is read; the cursor is not advanced past it.
      if (_cursor.moveToFirst()) {
        _result = new FriendEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpUserNo;
        _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        _result.setUserNo(_tmpUserNo);
        final String _tmpHeadpicImg;
        _tmpHeadpicImg = _cursor.getString(_cursorIndexOfHeadpicImg);
        _result.setHeadpicImg(_tmpHeadpicImg);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _result.setChatId(_tmpChatId);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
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
   * Lists rows for uid and status whose userNo differs from the given one, leaving that user out
   * of the result. Under SQL comparison rules a null argument makes != never true, so the list is
   * then empty. Rows whose stored userNo is NULL are also never returned.
   */
  @Override
  public List<FriendEntity> queryFriends(final int uid, final String userNo,
      final int status) {
    final String _sql = "SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable WHERE uid =? and userNo !=? and status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    // Placeholder 3 is status, bound after the userNo placeholder at 2; the order follows the
    // WHERE clause.
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FriendEntity _item;
        _item = new FriendEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpUserNo;
        _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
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
   * Binds uid and status now but runs the query only when the returned Single is subscribed, and
   * again on each later subscription. Each run therefore sees the table as it is at that moment
   * and emits a list, empty when nothing matches.
   */
  @Override
  public Single<List<FriendEntity>> observeFriendsByStatus(final int uid, final int status) {
    final String _sql = "SELECT id,nickName,userNo,headpicImg,chatId,alias FROM frienddetailstable WHERE uid =? and status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    // fromCallable defers the work: nothing touches the database until subscription, and the read
    // runs on whichever thread subscribes.
    return Single.fromCallable(new Callable<List<FriendEntity>>() {
      @Override
      public List<FriendEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
          final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
          final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
          final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FriendEntity _item;
            _item = new FriendEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            _item.setNickName(_tmpNickName);
            final String _tmpUserNo;
            _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
            _item.setUserNo(_tmpUserNo);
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
          // Only the cursor is closed per run; the bound query is kept so another subscription can
          // execute it again.
          _cursor.close();
        }
      }

      // The pooled query is released when the garbage collector finalizes this callable, not when
      // a subscription ends.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
