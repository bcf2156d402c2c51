package app.friend.dao;

import b.C.a.h_2;
import b.z.i_2;
import b.z.w_2;
import com.nordelor.common.dao.room.entity.User;

public class UserUpdateAdapter extends i_2<User> {
  public final UserDaoImpl __userDaoImpl;

  public UserUpdateAdapter(UserDaoImpl userDaoImpl, w_2 roomDatabase) {
    super(roomDatabase);
    this.__userDaoImpl = userDaoImpl;
  }

  @Override
  public String c() {
    // This uses the same 27 columns, in the same order, as the insert in UserInsertionAdapter,
    // plus a 28th placeholder for WHERE id. OR ABORT fails the statement on a constraint clash.
    return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`account` = ?,`user_no` = ?,`chatId` = ?,`phone` = ?,`signature` = ?,`email` = ?,`headpicImg` = ?,`country` = ?,`province` = ?,`city` = ?,`sex` = ?,`token` = ?,`status` = ?,`friendApplys` = ?,`chatWallpaperImg` = ?,`momentCoverImg` = ?,`videoNotifySwitch` = ?,`newsNotifySwitch` = ?,`newsNotifyDetail` = ?,`newsNotifyVoice` = ?,`newsNotifyShock` = ?,`phoneSearch` = ?,`idSearch` = ?,`areaCode` = ?,`birthday` = ? WHERE `id` = ?";
  }

  /**
   * Bindings 1 to 27 mirror UserInsertionAdapter.a index for index. A column added to one
   * statement has to be added to both, at the same position.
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
    // Booleans go in as 1 or 0. For example, a videoNotifySwitch of true binds 1L.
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
    // The WHERE key repeats the id from index 1, so the matched row's key is rewritten to the same
    // value.
    stmt.a(28, value.getId());
  }
}
