/*
 * Overwrites every column of the User row found by its id. Room compiles the UPDATE once and calls
 * bind for each entity, which fills placeholders 1 to 27 with the new values in column order and
 * placeholder 28 with the id for the WHERE clause. Null strings become NULL, and booleans become 1
 * or 0.
 */
package app.friend.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.nordelor.common.dao.room.entity.User;

public class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<User> {
  public final UserDaoImpl __userDaoImpl;

  public UserUpdateAdapter(UserDaoImpl userDaoImpl, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String createQuery() {
    // OR ABORT means a constraint failure undoes this statement's change and raises an error;
    // because id is both set and matched with the same value, the row keeps its key.
    return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`account` = ?,`user_no` = ?,`chatId` = ?,`phone` = ?,`signature` = ?,`email` = ?,`headpicImg` = ?,`country` = ?,`province` = ?,`city` = ?,`sex` = ?,`token` = ?,`status` = ?,`friendApplys` = ?,`chatWallpaperImg` = ?,`momentCoverImg` = ?,`videoNotifySwitch` = ?,`newsNotifySwitch` = ?,`newsNotifyDetail` = ?,`newsNotifyVoice` = ?,`newsNotifyShock` = ?,`phoneSearch` = ?,`idSearch` = ?,`areaCode` = ?,`birthday` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, User value) {
    // The id goes to position 1 to rewrite the id column with the same value, and again to
    // position 28 to select the row.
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
    // Numeric fields such as sex, status and friendApplys are bound without null checks.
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
    // Each switch is stored as 1 when true and 0 when false; for example, a disabled phoneSearch
    // writes 0 to position 24.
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
    // Birthday fills position 27, the last SET value, so the id that follows must stay at 28 to
    // line up with the WHERE clause.
    stmt.bindLong(27, value.getBirthday());
    // An id that matches no row updates nothing, and the statement itself raises no error for
    // that.
    stmt.bindLong(28, value.getId());
  }
}
