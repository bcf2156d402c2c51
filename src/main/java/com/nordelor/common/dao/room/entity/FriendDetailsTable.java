/*
 * Room entity with one row per friend record. Each row has a generated id, and a unique index
 * allows only one row for each pair of uid and userNo. getShowName picks the name to display,
 * preferring alias over nickName.
 */
package com.nordelor.common.dao.room.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Inserting a second row with an equal uid and userNo violates the index. Because SQLite treats
 * NULLs as distinct in a unique index, rows with a null userNo never collide with each other.
 */
@Entity(indices = {@Index(value = {"uid", "userNo"}, unique = true)})
public class FriendDetailsTable {
	// When id is 0 at insert time, SQLite assigns the next row id.
	@PrimaryKey(autoGenerate = true)
	public long id;
	public int uid;
	public String chatId;
	public String nickName;
	/**
	 * 用户no
	 */
	public String userNo;
	public String phone;
	public int sex;
	/**
	 * 头像
	 */
	public String headpicImg;
	public String province;
	public String city;
	public String email;
	public int status;
	/**
	 * 备注
	 */
	public String alias;
	/**
	 * 拉黑状态
	 */
	public boolean blockStatus;

	public String getAlias() {
		return alias;
	}

	public String getChatId() {
		return chatId;
	}

	public String getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	public String getHeadpicImg() {
		return headpicImg;
	}

	public long getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public String getProvince() {
		return province;
	}

	public int getSex() {
		return sex;
	}

	// Only a null alias falls back: with alias null and nickName "Ann" the result is "Ann", but an
	// alias of "" is returned as the empty string.
	public String getShowName() {
		return alias == null ? nickName : alias;
	}

	public int getStatus() {
		return status;
	}

	public int getUid() {
		return uid;
	}

	public String getUserNo() {
		return userNo;
	}

	public boolean isBlockStatus() {
		return blockStatus;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setBlockStatus(boolean blockStatus) {
		this.blockStatus = blockStatus;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHeadpicImg(String headpicImg) {
		this.headpicImg = headpicImg;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	@Override
	public String toString() {
		return "FriendDetailsTable{" +
				"id=" + id +
				", uid=" + uid +
				", chatId='" + chatId + '\'' +
				", nickName='" + nickName + '\'' +
				", userNo='" + userNo + '\'' +
				", phone='" + phone + '\'' +
				", sex=" + sex +
				", headpicImg='" + headpicImg + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", email='" + email + '\'' +
				", status=" + status +
				", alias='" + alias + '\'' +
				", blockStatus=" + blockStatus +
				'}';
	}
}
