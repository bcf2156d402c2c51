package app.friend.dao;

import b.C.a.h_2;
import b.z.j_2;
import b.z.w_2;
import com.nordelor.common.dao.room.entity.User;

/**
 * Builds the insert for one User row. The 27 values bound in a() must stay in the same order as
 * the column list in c().
 */
public class UserInsertionAdapter extends j_2<User> {
  public final UserDaoImpl __userDaoImpl;

  public UserInsertionAdapter(UserDaoImpl userDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String c() {
    // OR ABORT makes a key clash fail the statement instead of replacing the row. nullif turns an
    // id of 0 into NULL; any other id is stored as given.
    return "INSERT OR ABORT INTO `User`(`id`,`name`,`account`,`user_no`,`chatId`,`phone`,`signature`,`email`,`headpicImg`,`country`,`province`,`city`,`sex`,`token`,`status`,`friendApplys`,`chatWallpaperImg`,`momentCoverImg`,`videoNotifySwitch`,`newsNotifySwitch`,`newsNotifyDetail`,`newsNotifyVoice`,`newsNotifyShock`,`phoneSearch`,`idSearch`,`areaCode`,`birthday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Indices 1 to 27 follow the column order in c(), so a column added there needs a binding here
   * at the same position. Nullable getters take the e branch; the rest are bound directly.
   */
  @Override
  public void a(h_2 stmt, User value) {
    stmt.a(1, value.getId());
    if(value.getName() == null) {
      stmt.e(2);
    } else {
      stmt.a(2, value.getName());
    }
    if(value.getAccount() == null) {
      stmt.e(3);
    } else {
      stmt.a(3, value.getAccount());
    }
    if(value.getUserNo() == null) {
      stmt.e(4);
    } else {
      stmt.a(4, value.getUserNo());
    }
    if(value.getChatId() == null) {
      stmt.e(5);
    } else {
      stmt.a(5, value.getChatId());
    }
    if(value.getPhone() == null) {
      stmt.e(6);
    } else {
      stmt.a(6, value.getPhone());
    }
    if(value.getSignature() == null) {
      stmt.e(7);
    } else {
      stmt.a(7, value.getSignature());
    }
    if(value.getEmail() == null) {
      stmt.e(8);
    } else {
      stmt.a(8, value.getEmail());
    }
    if(value.getHeadpicImg() == null) {
      stmt.e(9);
    } else {
      stmt.a(9, value.getHeadpicImg());
    }
    if(value.getCountry() == null) {
      stmt.e(10);
    } else {
      stmt.a(10, value.getCountry());
    }
    if(value.getProvince() == null) {
      stmt.e(11);
    } else {
      stmt.a(11, value.getProvince());
    }
    if(value.getCity() == null) {
      stmt.e(12);
    } else {
      stmt.a(12, value.getCity());
    }
    stmt.a(13, value.getSex());
    if(value.getToken() == null) {
      stmt.e(14);
    } else {
      stmt.a(14, value.getToken());
    }
    stmt.a(15, value.getStatus());
    stmt.a(16, value.getFriendApplys());
    if(value.getChatWallpaperImg() == null) {
      stmt.e(17);
    } else {
      stmt.a(17, value.getChatWallpaperImg());
    }
    if(value.getMomentCoverImg() == null) {
      stmt.e(18);
    } else {
      stmt.a(18, value.getMomentCoverImg());
    }
    // Flags are stored as integers for indices 19 to 25. For example, true binds 1L and false
    // binds 0L.
    stmt.a(19, value.isVideoNotifySwitch() ? 1L : 0L);
    stmt.a(20, value.isNewsNotifySwitch() ? 1L : 0L);
    stmt.a(21, value.isNewsNotifyDetail() ? 1L : 0L);
    stmt.a(22, value.isNewsNotifyVoice() ? 1L : 0L);
    stmt.a(23, value.isNewsNotifyShock() ? 1L : 0L);
    stmt.a(24, value.isPhoneSearch() ? 1L : 0L);
    stmt.a(25, value.isIdSearch() ? 1L : 0L);
    if(value.getAreaCode() == null) {
      stmt.e(26);
    } else {
      stmt.a(26, value.getAreaCode());
    }
    stmt.a(27, value.getBirthday());
  }
}
