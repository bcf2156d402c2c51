/*
 * Room entity for rows keyed by the combination of seq, msgId and uid, with plain public fields
 * that Room reads and writes directly. The getters and setters only pass values straight through.
 */
package com.nordelor.common.dao.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A second row with the same seq, msgId and uid conflicts with the first, and the DAO's conflict
 * strategy decides the outcome. Rows that differ in any one of the three fields coexist.
 */
@Entity(primaryKeys = {"seq", "msgId", "uid"})
public class ConditionActionTable {
	@NonNull
	public String seq;
	@NonNull
	public String msgId;
	// uid is a primitive int, so it can never be null; a row whose uid was never set is stored
	// with uid 0.
	@NonNull
	public int uid;
	public int cmd;
	public int actionType; //业务类型
	public boolean isRead;
	public boolean del;
	public String content;
	public String abbrImg;
	public String relationNo;
	public String headpicImg;
	public String nickName;
	public int targetType; //目标者类型
	public int sex;
	public String userNo;
	public int projectType;
	public long created;

	public String getAbbrImg() {
		return abbrImg;
	}

	public int getActionType() {
		return actionType;
	}

	public int getCmd() {
		return cmd;
	}

	public String getContent() {
		return content;
	}

	public long getCreated() {
		return created;
	}

	public String getHeadpicImg() {
		return headpicImg;
	}

	@NonNull
	public String getMsgId() {
		return msgId;
	}

	public String getNickName() {
		return nickName;
	}

	public int getProjectType() {
		return projectType;
	}

	public String getRelationNo() {
		return relationNo;
	}

	@NonNull
	public String getSeq() {
		return seq;
	}

	public int getSex() {
		return sex;
	}

	public int getTargetType() {
		return targetType;
	}

	public int getUid() {
		return uid;
	}

	public String getUserNo() {
		return userNo;
	}

	public boolean isDel() {
		return del;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setAbbrImg(String abbrImg) {
		this.abbrImg = abbrImg;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public void setDel(boolean del) {
		this.del = del;
	}

	public void setHeadpicImg(String headpicImg) {
		this.headpicImg = headpicImg;
	}

	public void setMsgId(@NonNull String msgId) {
		this.msgId = msgId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setProjectType(int projectType) {
		this.projectType = projectType;
	}

	// The setter writes the isRead field, which is also the stored column name, while the getter
	// is named isRead.
	public void setRead(boolean read) {
		isRead = read;
	}

	public void setRelationNo(String relationNo) {
		this.relationNo = relationNo;
	}

	public void setSeq(@NonNull String seq) {
		this.seq = seq;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
