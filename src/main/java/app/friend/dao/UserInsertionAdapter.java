/*
 * Inserts User entities into the User table. Room compiles the INSERT once and calls bind for each
 * entity, which maps its 27 fields in column order onto placeholders 1 to 27. Null strings are
 * stored as NULL, booleans become 1 or 0, and the remaining numbers are bound as longs.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.nordelor.common.dao.room.entity.User;

public class UserInsertionAdapter extends EntityInsertionAdapter<User> {
  public final UserDaoImpl __userDaoImpl;

  public UserInsertionAdapter(UserDaoImpl userDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh row id when id is an
    // integer primary key: id 0 gets a new key, while id 42 is stored as 42. OR ABORT makes a
    // duplicate key or other constraint failure undo this row's insert and raise an error.
    return "INSERT OR ABORT INTO `User`(`id`,`name`,`account`,`user_no`,`chatId`,`phone`,`signature`,`email`,`headpicImg`,`country`,`province`,`city`,`sex`,`token`,`status`,`friendApplys`,`chatWallpaperImg`,`momentCoverImg`,`videoNotifySwitch`,`newsNotifySwitch`,`newsNotifyDetail`,`newsNotifyVoice`,`newsNotifyShock`,`phoneSearch`,`idSearch`,`areaCode`,`birthday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, User value) {
    // Position 1 feeds the nullif in the query, so a User whose id is still 0 takes a generated
    // key.
    stmt.bindLong(1, value.getId());
    if(value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if(value.getAccount() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAccount());
    }
    if(value.getUserNo() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUserNo());
    }
    if(value.getChatId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getChatId());
    }
    if(value.getPhone() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPhone());
    }
    if(value.getSignature() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getSignature());
    }
    if(value.getEmail() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getEmail());
    }
    if(value.getHeadpicImg() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getHeadpicImg());
    }
    if(value.getCountry() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCountry());
    }
    if(value.getProvince() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getProvince());
    }
    if(value.getCity() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCity());
    }
    // sex, status and friendApplys are bound as numbers with no null check.
    stmt.bindLong(13, value.getSex());
    if(value.getToken() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getToken());
    }
    stmt.bindLong(15, value.getStatus());
    stmt.bindLong(16, value.getFriendApplys());
    if(value.getChatWallpaperImg() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getChatWallpaperImg());
    }
    if(value.getMomentCoverImg() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getMomentCoverImg());
    }
    // Each flag is stored as an integer, so a true videoNotifySwitch lands as 1 and a false one as
    // 0.
    stmt.bindLong(19, value.isVideoNotifySwitch() ? 1L : 0L);
    stmt.bindLong(20, value.isNewsNotifySwitch() ? 1L : 0L);
    stmt.bindLong(21, value.isNewsNotifyDetail() ? 1L : 0L);
    stmt.bindLong(22, value.isNewsNotifyVoice() ? 1L : 0L);
    stmt.bindLong(23, value.isNewsNotifyShock() ? 1L : 0L);
    stmt.bindLong(24, value.isPhoneSearch() ? 1L : 0L);
    stmt.bindLong(25, value.isIdSearch() ? 1L : 0L);
    if(value.getAreaCode() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getAreaCode());
    }
    // Birthday fills position 27, the last placeholder, so the count of bound values matches the
    // 27 listed columns.
    stmt.bindLong(27, value.getBirthday());
  }
}
