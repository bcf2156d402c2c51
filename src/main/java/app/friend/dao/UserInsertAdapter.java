/*
 * Writes one User as a single row with SQLite's INSERT OR REPLACE. Room prepares the SQL from
 * createQuery and calls bind for each entity. When the row clashes with a stored one on a
 * uniqueness constraint, the stored row is deleted and this one is inserted. The id placeholder is
 * wrapped in nullif(?, 0), so the value 0 is written as NULL while any other id is written as
 * given.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.nordelor.common.dao.room.entity.User;

/**
 * Insert adapter for User
 */
public class UserInsertAdapter extends EntityInsertionAdapter<User> {

    /**
     * Holds the UserDaoImpl passed at construction; bind reads only its User argument.
     */
    public final UserDaoImpl database;

    public UserInsertAdapter(UserDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // The 27 placeholders map one-to-one onto the column list. For example, index 4 is the
        // user_no column filled from getUserNo, and index 27 is birthday. An id of 0 becomes NULL
        // through nullif, while an id of 42 is stored as 42.
        return "INSERT OR REPLACE INTO `User`(`id`,`name`,`account`,`user_no`,`chatId`,`phone`,`signature`,`email`,`headpicImg`,`country`,`province`,`city`,`sex`,`token`,`status`,`friendApplys`,`chatWallpaperImg`,`momentCoverImg`,`videoNotifySwitch`,`newsNotifySwitch`,`newsNotifyDetail`,`newsNotifyVoice`,`newsNotifyShock`,`phoneSearch`,`idSearch`,`areaCode`,`birthday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, User value) {
        // id is bound with no null check. An unset id of 0 is turned into NULL by the SQL, not
        // here.
        statement.bindLong(1, value.getId());
        // Each nullable text column follows the same pattern: bindNull when the getter returns
        // null, otherwise bindString, because bindString rejects null.
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }
        if (value.getAccount() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getAccount());
        }
        if (value.getUserNo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getUserNo());
        }
        if (value.getChatId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getChatId());
        }
        if (value.getPhone() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getPhone());
        }
        if (value.getSignature() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getSignature());
        }
        if (value.getEmail() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getEmail());
        }
        if (value.getHeadpicImg() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getHeadpicImg());
        }
        if (value.getCountry() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getCountry());
        }
        if (value.getProvince() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getProvince());
        }
        if (value.getCity() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getCity());
        }
        // sex is bound as an integer straight from its getter, with no null branch.
        statement.bindLong(13, value.getSex());
        if (value.getToken() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getToken());
        }
        // status and friendApplys are likewise bound as plain integers.
        statement.bindLong(15, value.getStatus());
        statement.bindLong(16, value.getFriendApplys());
        if (value.getChatWallpaperImg() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, value.getChatWallpaperImg());
        }
        if (value.getMomentCoverImg() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getMomentCoverImg());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. For example, a true videoNotifySwitch binds 1 at index 19
        // and a false one binds 0.
        _tmp = value.isVideoNotifySwitch() ? 1 : 0;
        statement.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isNewsNotifySwitch() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isNewsNotifyDetail() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNewsNotifyVoice() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNewsNotifyShock() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPhoneSearch() ? 1 : 0;
        statement.bindLong(24, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isIdSearch() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        // areaCode is stored as text and gets the same null check as the other strings.
        if (value.getAreaCode() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, value.getAreaCode());
        }
        // birthday is bound with bindLong, so the column receives the number getBirthday returns
        // rather than a text date.
        statement.bindLong(27, value.getBirthday());
    }
}
