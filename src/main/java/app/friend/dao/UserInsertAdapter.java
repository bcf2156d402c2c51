package app.friend.dao;

import b.C.a.h_2;
import b.z.j_2;
import b.z.w_2;

import com.nordelor.common.dao.room.entity.User;

/**
 * Insert adapter for User
 */
public class UserInsertAdapter extends j_2<User> {

    public final UserDaoImpl database;

    public UserInsertAdapter(UserDaoImpl database, w_2 roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String c() {
        // nullif(?, 0) stores an id of 0 as NULL, and any other id is stored as given. Under OR
        // REPLACE, a row that clashes on a unique or primary key is replaced. There are 27 columns
        // and 27 placeholders, in the same order.
        return "INSERT OR REPLACE INTO `User`(`id`,`name`,`account`,`user_no`,`chatId`,`phone`,`signature`,`email`,`headpicImg`,`country`,`province`,`city`,`sex`,`token`,`status`,`friendApplys`,`chatWallpaperImg`,`momentCoverImg`,`videoNotifySwitch`,`newsNotifySwitch`,`newsNotifyDetail`,`newsNotifyVoice`,`newsNotifyShock`,`phoneSearch`,`idSearch`,`areaCode`,`birthday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(h_2 statement, User value) {
        // id goes in through nullif, so 0 here does not reach the table as 0.
        statement.a(1, value.getId());
        if (value.getName() == null) {
            statement.e(2);
        } else {
            statement.a(2, value.getName());
        }
        if (value.getAccount() == null) {
            statement.e(3);
        } else {
            statement.a(3, value.getAccount());
        }
        if (value.getUserNo() == null) {
            statement.e(4);
        } else {
            statement.a(4, value.getUserNo());
        }
        if (value.getChatId() == null) {
            statement.e(5);
        } else {
            statement.a(5, value.getChatId());
        }
        if (value.getPhone() == null) {
            statement.e(6);
        } else {
            statement.a(6, value.getPhone());
        }
        if (value.getSignature() == null) {
            statement.e(7);
        } else {
            statement.a(7, value.getSignature());
        }
        if (value.getEmail() == null) {
            statement.e(8);
        } else {
            statement.a(8, value.getEmail());
        }
        if (value.getHeadpicImg() == null) {
            statement.e(9);
        } else {
            statement.a(9, value.getHeadpicImg());
        }
        if (value.getCountry() == null) {
            statement.e(10);
        } else {
            statement.a(10, value.getCountry());
        }
        if (value.getProvince() == null) {
            statement.e(11);
        } else {
            statement.a(11, value.getProvince());
        }
        if (value.getCity() == null) {
            statement.e(12);
        } else {
            statement.a(12, value.getCity());
        }
        // sex is bound without a null check, as are status, friendApplys and birthday below.
        statement.a(13, value.getSex());
        if (value.getToken() == null) {
            statement.e(14);
        } else {
            statement.a(14, value.getToken());
        }
        statement.a(15, value.getStatus());
        statement.a(16, value.getFriendApplys());
        if (value.getChatWallpaperImg() == null) {
            statement.e(17);
        } else {
            statement.a(17, value.getChatWallpaperImg());
        }
        if (value.getMomentCoverImg() == null) {
            statement.e(18);
        } else {
            statement.a(18, value.getMomentCoverImg());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. Any non-zero value reads back as true.
        _tmp = value.isVideoNotifySwitch() ? 1 : 0;
        statement.a(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isNewsNotifySwitch() ? 1 : 0;
        statement.a(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isNewsNotifyDetail() ? 1 : 0;
        statement.a(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNewsNotifyVoice() ? 1 : 0;
        statement.a(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNewsNotifyShock() ? 1 : 0;
        statement.a(23, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPhoneSearch() ? 1 : 0;
        statement.a(24, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isIdSearch() ? 1 : 0;
        statement.a(25, _tmp_6);
        // areaCode is the only nullable field after the flags. It uses e(26) when null.
        if (value.getAreaCode() == null) {
            statement.e(26);
        } else {
            statement.a(26, value.getAreaCode());
        }
        statement.a(27, value.getBirthday());
    }
}
