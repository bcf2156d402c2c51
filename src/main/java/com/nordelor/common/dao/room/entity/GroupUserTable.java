/*
 * Room entity for group membership rows, with a generated id. The unique index allows one row per
 * combination of uid, groupNo and userNo.
 */
package com.nordelor.common.dao.room.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The same userNo can appear in many groups, and under many uid values, but only once for a given
 * group and uid. Rows with a null key column never conflict with each other.
 */
@Entity(indices = {@Index(value = {"uid", "groupNo", "userNo"}, unique = true)})
public class GroupUserTable {
	@PrimaryKey(autoGenerate = true)
	public long id;
	public String groupNo;
	/**
	 * 用户昵称
	 */
	public String groupNickName;
	/**
	 * 用户no
	 */
	public String userNo;
	/**
	 * 群角色
	 */
	public int role;
	public int uid;

	public String getGroupNickName() {
		return groupNickName;
	}

	public String getGroupNo() {
		return groupNo;
	}

	public long getId() {
		return id;
	}

	public int getRole() {
		return role;
	}

	public int getUid() {
		return uid;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setGroupNickName(String groupNickName) {
		this.groupNickName = groupNickName;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
