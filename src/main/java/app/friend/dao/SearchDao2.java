/*
 * Runs hand-built SQLite searches over friends, groups and messages for one user id and maps each
 * result row into an entity. Every method follows the same sequence. It builds the SQL text,
 * acquires a pooled RoomSQLiteQuery sized to its placeholder count, and binds arguments in
 * placeholder order. It then runs the query through the shared RoomDatabase, looks up column
 * indexes by name, and copies each row into a new object. Finally it closes the cursor and
 * releases the statement, even if mapping throws. Search patterns are bound to LIKE exactly as
 * passed, so any % or _ wildcards must already be in them. A null pattern is bound as NULL, and
 * LIKE NULL matches no row.
 */
package app.friend.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchMessageBundle;

import java.util.ArrayList;
import java.util.List;

public final class SearchDao2 implements SearchDao {
    /**
     * The Room database every query runs against; it is only held here, never opened or closed.
     */
    public final RoomDatabase database;
    public SearchDao2(RoomDatabase database) {
        this.database=database;
    }

    @Override
    public List<SearchContactsEntity> searchContacts(int uid, String contactsWhere, int limit) {
        StringBuilder buf0=new StringBuilder();
        buf0.append("select nickName,alias,headpicImg,userNo sessionNo");

        buf0.append(" from frienddetailstable where uid =? and (nickName  like ");

        buf0.append("? or alias like ?)");

        buf0.append(" limit ? ");
        buf0.append(";");
        // The 4 must equal the number of ? in the text. The same pattern fills both LIKE slots, so
        // it is bound twice, at indexes 2 and 3.
        RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire(buf0.toString(),4);


        _statement.bindLong(1,uid);

        if (contactsWhere==null)
            _statement.bindNull(2);
        else
            _statement.bindString(2,contactsWhere);


        if (contactsWhere==null)
            _statement.bindNull(3);
        else
            _statement.bindString(3,contactsWhere);

        // SQLite treats a negative LIMIT as no limit, so -1 returns every match.
        _statement.bindLong(4,limit);

        Cursor _cursor=database.query(_statement);
        try {
            // getColumnIndexOrThrow fails at once if an alias in the SQL is renamed without
            // changing this mapping.
            final int _cursorIndexOfNickName=_cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfAlias=_cursor.getColumnIndexOrThrow("alias");
            final int _cursorIndexOfHeadpicImg=_cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfSessionNo=_cursor.getColumnIndexOrThrow("sessionNo");
            // getCount sizes the list to the exact number of rows.
            final List<SearchContactsEntity> _result=new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                final SearchContactsEntity _item;
                _item=new SearchContactsEntity();
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setHeadpicImg(_cursor.getString(_cursorIndexOfHeadpicImg));
                _item.setSessionNo(_cursor.getString(_cursorIndexOfSessionNo));
                _result.add(_item);

            }
            return _result;

        } finally {
            // Closing the cursor and returning the statement to Room's pool happen in finally, so
            // a failed mapping still frees both.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchGroupEntity> searchGroups(int uid, String groupWhere, int limit) {
        StringBuilder buf0=new StringBuilder();
        buf0.append("select groupNo sessionNo,userNo,groupNickName,nickName,g.alias,sessionName ,sessionImg headpicImg ");

        buf0.append("from (select g.groupNo ,g.userNo,g.groupNickName,f.nickName,f.alias from groupusertable");

        buf0.append(" g left outer join frienddetailstable f on f.uid=g.uid and f.userNo = g.userNo ");

        buf0.append(" where f.uid =? and (nickName like ");

        buf0.append("? or alias like ");

        buf0.append("? or groupnickname like ");

        buf0.append("?");

        buf0.append(" ) ");

        // Each grouped row is left-joined to sessionentity where sessionNo equals groupNo. When
        // there is no such session, sessionName and headpicImg come back null. LIMIT counts the
        // joined rows.
        buf0.append(" group by groupno) g left outer join sessionentity s on g.groupNo =s.sessionNo");

        buf0.append(" limit ? ");
        buf0.append(";");
        // Five placeholders: uid, the pattern three times, then the limit.
        RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire(buf0.toString(),5);
        _statement.bindLong(1,uid);
        if (groupWhere==null)
            _statement.bindNull(2);
        else
            _statement.bindString(2,groupWhere);
        if (groupWhere==null)
            _statement.bindNull(3);
        else
            _statement.bindString(3,groupWhere);
        if (groupWhere==null)
            _statement.bindNull(4);
        else
            _statement.bindString(4,groupWhere);
        _statement.bindLong(5,limit);

        Cursor _cursor=database.query(_statement);
        try {

            final int _cursorIndexOfSessionNo=_cursor.getColumnIndexOrThrow("sessionNo");
            final int _cursorIndexOfUserNo=_cursor.getColumnIndexOrThrow("userNo");
            final int _cursorIndexOfGroupNickName=_cursor.getColumnIndexOrThrow("groupNickName");
            final int _cursorIndexOfNickName=_cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfAlias=_cursor.getColumnIndexOrThrow("alias");
            final int _cursorIndexOfSessionName=_cursor.getColumnIndexOrThrow("sessionName");
            final int _cursorIndexOfHeadpicImg=_cursor.getColumnIndexOrThrow("headpicImg");
            final List<SearchGroupEntity> _result=new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SearchGroupEntity _item;
                _item=new SearchGroupEntity();
                _item.setSessionNo(_cursor.getString(_cursorIndexOfSessionNo));
                _item.setUserNo(_cursor.getString(_cursorIndexOfUserNo));
                _item.setGroupNickName(_cursor.getString(_cursorIndexOfGroupNickName));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setSessionName(_cursor.getString(_cursorIndexOfSessionName));
                _item.setHeadpicImg(_cursor.getString(_cursorIndexOfHeadpicImg));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchHistoryEntity> searchMessages(int uid, String searchWhere, int contentType, int indexNum) {
        StringBuilder buf0=new StringBuilder();
        buf0.append("select b.id,b.msgId,count,sessionImg headpicImg,b.sessionNo,sendDate,sessionName,objectType,content");
        buf0.append(" from (select id, count() count,content,sessionNo,sendDate,msgId from basemessage where contentType=? and (cmd=101 or cmd=201 or cmd=401) and content like ");
        buf0.append("? and uid=? group by sessionno order by sendDate desc limit ? ) b ");
        buf0.append("left outer join sessionentity  s on b.sessionNo = s.sessionNo where uid=? order by sendDate desc limit ? ; ");
        // Bind order follows the ? in the text: contentType, pattern, uid and indexNum for the
        // inner query, then uid and indexNum again for the outer one.
        RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire(buf0.toString(),6);
        _statement.bindLong(1,contentType);
        if (searchWhere==null)
            _statement.bindNull(2);
        else
            _statement.bindString(2,searchWhere);
        _statement.bindLong(3,uid);
        _statement.bindLong(4,indexNum);
        _statement.bindLong(5,uid);
        _statement.bindLong(6,indexNum);

        Cursor _cursor=database.query(_statement);
        try {
            final int _cursorIndexOfId=_cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMsgId=_cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfCount=_cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfHeadpicImg=_cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfSessionNo=_cursor.getColumnIndexOrThrow("sessionNo");
            final int _cursorIndexOfSendDate=_cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfSessionName=_cursor.getColumnIndexOrThrow("sessionName");
            final int _cursorIndexOfObjectType=_cursor.getColumnIndexOrThrow("objectType");
            final int _cursorIndexOfContent=_cursor.getColumnIndexOrThrow("content");
            final List<SearchHistoryEntity> _result=new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SearchHistoryEntity _item;
                _item=new SearchHistoryEntity();
                // id is read as an int and msgId as a long, matching the setters' types.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setHeadpicImg(_cursor.getString(_cursorIndexOfHeadpicImg));
                _item.setSessionNo(_cursor.getString(_cursorIndexOfSessionNo));
                _item.setSendDate(_cursor.getLong(_cursorIndexOfSendDate));
                _item.setSessionName(_cursor.getString(_cursorIndexOfSessionName));
                _item.setObjectType(_cursor.getInt(_cursorIndexOfObjectType));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.add(_item);
            }
            return _result;

        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchHistoryEntity> searchSessionMessages(int uid, String searchWhere, int contentType, String sessionNo, int statusReport) {
        final StringBuilder buf0=new StringBuilder();
        // The display name falls back from group nickname to alias to nickname. With groupNickName
        // null, alias "Bo" and nickName "Robert", sessionName is "Bo".
        buf0.append("select b.id,b.msgId ,1 count,headpicImg,sessionNo,sendDate,ifnull(ifnull(groupNickName,alias),nickName) sessionName,objectType, content");
        buf0.append(" from basemessage b left join (select fd.uid,fd.nickName,fd.alias,g.groupnickname,fd.userNo,headpicImg");
        buf0.append(" from frienddetailstable fd left join groupusertable g on fd.userNo=g.userNo and fd.uid=g.uid where g.groupNo=? ) f on b.uid=f.uid and b.fromNo=f.userNo  ");
        buf0.append(" where contentType=? and content like ");
        // msgId desc orders messages that share the same sendDate. There is no LIMIT, so all
        // matches are returned.
        buf0.append("? and b.uid=? and sessionNo=? and statusreport=? and (b.cmd=101 or b.cmd=201 or b.cmd=401) order by sendDate desc,msgId desc;");
        // sessionNo fills slot 1, the group filter inside the join, and slot 5, the message
        // filter. The full order is sessionNo, contentType, pattern, uid, sessionNo, statusReport.
        RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire(buf0.toString(),6);
        if (sessionNo==null)
            _statement.bindNull(1);
        else
            _statement.bindString(1,sessionNo);
        _statement.bindLong(2,contentType);
        if (searchWhere==null)
            _statement.bindNull(3);
        else
            _statement.bindString(3,searchWhere);
        _statement.bindLong(4,uid);
        if (sessionNo==null)
            _statement.bindNull(5);
        else
            _statement.bindString(5,sessionNo);
        _statement.bindLong(6,statusReport);
        Cursor _cursor=database.query(_statement);
        try {
            final int _cursorIndexOfId=_cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMsgId=_cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfCount=_cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfHeadpicImg=_cursor.getColumnIndexOrThrow("headpicImg");
            final int _cursorIndexOfSessionNo=_cursor.getColumnIndexOrThrow("sessionNo");
            final int _cursorIndexOfSendDate=_cursor.getColumnIndexOrThrow("sendDate");
            final int _cursorIndexOfSessionName=_cursor.getColumnIndexOrThrow("sessionName");
            final int _cursorIndexOfObjectType=_cursor.getColumnIndexOrThrow("objectType");
            final int _cursorIndexOfContent=_cursor.getColumnIndexOrThrow("content");
            final List<SearchHistoryEntity> _result=new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SearchHistoryEntity _item;
                _item=new SearchHistoryEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setHeadpicImg(_cursor.getString(_cursorIndexOfHeadpicImg));
                _item.setSessionNo(_cursor.getString(_cursorIndexOfSessionNo));
                _item.setSendDate(_cursor.getLong(_cursorIndexOfSendDate));
                _item.setSessionName(_cursor.getString(_cursorIndexOfSessionName));
                _item.setObjectType(_cursor.getInt(_cursorIndexOfObjectType));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SearchMessageBundle getSearchMessageBundle(int uid, String sessionNo, long sendDate) {
        StringBuilder buf0=new StringBuilder();
        buf0.append("select count() indexNum ,id mId,msgId,seq,sendDate");
        buf0.append(" from (select msgId ,id,seq,sendDate from basemessage where sessionNo=? and uid=? and sendDate<?) order by sendDate desc limit 1 ");
        RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire(buf0.toString(),3);
        if (sessionNo==null)
            _statement.bindNull(1);
        else
            _statement.bindString(1,sessionNo);
        _statement.bindLong(2,uid);
        _statement.bindLong(3,sendDate);

        Cursor _cursor=database.query(_statement);
        try {
            final int _cursorIndexOfIndexNum=_cursor.getColumnIndexOrThrow("indexNum");
            // The message id is aliased mId in the SQL, so it is looked up under that name.
            final int _cursorIndexOfId=_cursor.getColumnIndexOrThrow("mId");
            final int _cursorIndexOfMsgId=_cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfSeq=_cursor.getColumnIndexOrThrow("seq");
            final int _cursorIndexOfSendDate=_cursor.getColumnIndexOrThrow("sendDate");

            SearchMessageBundle _result;
            // null is returned only when the cursor has no row at all.
            if(_cursor.moveToFirst()) {
                _result=new SearchMessageBundle();
                _result.setIndexNum(_cursor.getInt(_cursorIndexOfIndexNum));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                _result.setSeq(_cursor.getString(_cursorIndexOfSeq));
                _result.setSendDate(_cursor.getLong(_cursorIndexOfSendDate));
            } else {
                _result=null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same SQL, binding and mapping as getSearchMessageBundle(int, String, long), so both return the same result for
     * the same arguments.
     */
    @Override
    public SearchMessageBundle getLastMessageBefore(int uid, String sessionNo, long sendDate) {
        final StringBuilder buf0=new StringBuilder();
        buf0.append("select count() indexNum ,id mId,msgId,seq,sendDate");
        buf0.append(" from (select msgId ,id,seq,sendDate from basemessage where sessionNo=? and uid=? and sendDate<?) order by sendDate desc limit 1 ");
        RoomSQLiteQuery _statement= RoomSQLiteQuery.acquire(buf0.toString(),3);
        if (sessionNo==null)
            _statement.bindNull(1);
        else
            _statement.bindString(1,sessionNo);
        _statement.bindLong(2,uid);
        _statement.bindLong(3,sendDate);
        Cursor _cursor=database.query(_statement);
        try {
            final int _cursorIndexOfIndexNum=_cursor.getColumnIndexOrThrow("indexNum");
            final int _cursorIndexOfId=_cursor.getColumnIndexOrThrow("mId");
            final int _cursorIndexOfMsgId=_cursor.getColumnIndexOrThrow("msgId");
            final int _cursorIndexOfSeq=_cursor.getColumnIndexOrThrow("seq");
            final int _cursorIndexOfSendDate=_cursor.getColumnIndexOrThrow("sendDate");
            // Declared final, so each branch below must assign it exactly once.
            final SearchMessageBundle _result;

            if(_cursor.moveToFirst()) {
                _result=new SearchMessageBundle();
                _result.setIndexNum(_cursor.getInt(_cursorIndexOfIndexNum));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setMsgId(_cursor.getLong(_cursorIndexOfMsgId));
                _result.setSeq(_cursor.getString(_cursorIndexOfSeq));
                _result.setSendDate(_cursor.getLong(_cursorIndexOfSendDate));
            } else {
                _result=null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
