/*
 * Runs a bound friend-list query each time call is invoked and maps each result row to a
 * FriendEntity carrying id, nickName, userNo, headpicImg, chatId and alias. The bound statement is
 * kept across calls and returned to Room's pool only when the callable itself is finalized, so the
 * same query can run repeatedly.
 */
package app.friend.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.nordelor.common.entity.FriendEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendEntityQueryCallable implements Callable<List<FriendEntity>> {
  public final FriendDetailsDaoImpl dao;
  public final RoomSQLiteQuery _statement;

  public FriendEntityQueryCallable(FriendDetailsDaoImpl database, RoomSQLiteQuery statement) {
    this.dao = database;
    this._statement = statement;
  }

  /**
   * Releasing the statement here rather than in call keeps it usable for every later call on this
   * object.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public List<FriendEntity> call() throws Exception {
    // Reaches the database through the DAO's public field; each call opens a fresh cursor over the
    // same bound arguments.
    final Cursor _cursor = dao.__db.query(_statement);
    try {
      // Throws if the query did not select one of these six columns, so its SELECT list must
      // include all of them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("userNo");
      final int _cursorIndexOfHeadpicImg = _cursor.getColumnIndexOrThrow("headpicImg");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      // When no rows match, the result is an empty list, never null.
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
      // Closes only the cursor; the statement stays open for further calls.
      _cursor.close();
    }
  }
}
