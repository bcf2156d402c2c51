/*
 * Room entity for chat session rows, one per pair of uid and sessionNo. It holds display data, the
 * last message and unread count, and per-session flags. Fields marked @Ignore live only in memory.
 * equals and hashCode use sessionNo alone, so collections of sessions treat two objects with the
 * same sessionNo as one. getSessionNickName picks the display name from alias, sessionName and
 * sessionNo in that order. The class is Serializable, and default Java serialization writes every
 * field, including the ones Room ignores.
 */
package com.nordelor.common.dao.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.util2.StringUtils;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;

/**
 * Inserting a second row with an equal uid and sessionNo violates this unique index. The same
 * sessionNo may still appear under different uid values.
 */
@Entity(indices = {@Index(value = {"uid", "sessionNo"}, unique = true)})
public class SessionEntity implements Serializable {
	// When id is 0 at insert time, SQLite assigns the next row id, so a new session needs no id
	// set.
	@PrimaryKey(autoGenerate = true)
	public long id;
	public int uid;
	public String sessionNo;
	public String sessionImg;
	public String sessionName;
	public String lastMessage;
	public long lastMessageTime;
	// unread is a plain int count with no bounds check here; any range limits are up to the
	// callers that set it.
	public int unread;
	public int objectType; //会话类型
	public String lastSeq;
	public boolean muteNotify;//是否免打扰
	public boolean topChat;//是否置顶
	public boolean chatPwdSwitch;//是否开启聊天加密
	public boolean showAlias;//是否开启显示别名

	/**
	 * 0 不在列表内显示
	 * 1 在列表内显示
	 */
	public boolean toMailList;
	/**
	 * 邀请审批
	 */
	public boolean invitationApproval;

	/**
	 * 全员禁言
	 */
	public boolean muteAll;
	/**
	 * 是否被踢
	 */
	public boolean isKickOut;

	/**
	 * 是否拉取群组信息
	 */
	@Ignore
	public boolean pullDetails;

	/**
	 * 是否有@
	 */
	public boolean aitStatus;

	/**
	 * 是否群内置顶
	 */
	public boolean groupTopChat;
	/**
	 * 备注名称
	 */
	public String alias;
	/**
	 * 群公告
	 */
	public String groupNotice;

	/**
	 * 是否允许群成员联系好友
	 * <p>
	 * true：禁止   false：不禁止
	 */
	public boolean memberContactForbid;
	/**
	 * 年龄
	 */
	@Ignore
	public int age;

	// sex, age and pullDetails are @Ignore, so Room stores none of them. Every object loaded from
	// the database has them at their defaults (0 and false) until a caller sets them again.
	@Ignore
	public int sex;

	public int getAge() {
		return age;
	}

	public String getAlias() {
		return alias;
	}

	public String getGroupNotice() {
		return groupNotice;
	}

	public long getId() {
		return id;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public long getLastMessageTime() {
		return lastMessageTime;
	}

	public String getLastSeq() {
		return lastSeq;
	}

	public int getObjectType() {
		return objectType;
	}

	public String getSessionImg() {
		return sessionImg;
	}

	public String getSessionName() {
		return sessionName;
	}

	/**
	 * 获取群会话时展示的名称
	 */
	public String getSessionNickName() {
		// A non-empty alias wins. Otherwise sessionName is used whenever it is non-null, even when
		// it is empty, and sessionNo is used only when sessionName is null. For example, alias "",
		// sessionName null and sessionNo "S1" give "S1".
		return StringUtils.isNotEmpty((Object) alias) ? alias
				: sessionName == null ? sessionNo : sessionName;
	}

	public String getSessionNo() {
		return sessionNo;
	}

	public int getSex() {
		return sex;
	}

	public int getUid() {
		return uid;
	}

	public int getUnread() {
		return unread;
	}

	public boolean isAitStatus() {
		return aitStatus;
	}

	public boolean isChatPwdSwitch() {
		return chatPwdSwitch;
	}

	public boolean isGroupTopChat() {
		return groupTopChat;
	}

	public boolean isInvitationApproval() {
		return invitationApproval;
	}

	public boolean isKickOut() {
		return isKickOut;
	}

	public boolean isMemberContactForbid() {
		return memberContactForbid;
	}

	public boolean isMuteAll() {
		return muteAll;
	}

	public boolean isMuteNotify() {
		return muteNotify;
	}

	public boolean isPullDetails() {
		return pullDetails;
	}

	public boolean isShowAlias() {
		return showAlias;
	}

	public boolean isToMailList() {
		return toMailList;
	}

	public boolean isTopChat() {
		return topChat;
	}

	// Only sessionNo is compared, so sessions with different uid or id values but the same
	// sessionNo are equal. this.sessionNo must be non-null, or the call throws
	// NullPointerException; any non-SessionEntity argument, including null, returns false.
	@Override
	public boolean equals(@Nullable Object obj) {
		if (!(obj instanceof SessionEntity)) {
			return false;
		}
		SessionEntity sessionEntity = (SessionEntity) obj;
		return sessionNo.equals(sessionEntity.sessionNo);
	}

	// Consistent with equals because it hashes sessionNo alone, with a null sessionNo hashing to
	// 0.
	@Override
	public int hashCode() {
		return sessionNo == null ? 0 : sessionNo.hashCode();
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAitStatus(boolean aitStatus) {
		this.aitStatus = aitStatus;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setChatPwdSwitch(boolean chatPwdSwitch) {
		this.chatPwdSwitch = chatPwdSwitch;
	}

	public void setGroupNotice(String groupNotice) {
		this.groupNotice = groupNotice;
	}

	public void setGroupTopChat(boolean groupTopChat) {
		this.groupTopChat = groupTopChat;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInvitationApproval(boolean invitationApproval) {
		this.invitationApproval = invitationApproval;
	}

	// The setter writes the isKickOut field, which is also the stored column name.
	public void setKickOut(boolean kickOut) {
		isKickOut = kickOut;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public void setLastMessageTime(long lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}

	public void setLastSeq(String lastSeq) {
		this.lastSeq = lastSeq;
	}

	public void setMemberContactForbid(boolean memberContactForbid) {
		this.memberContactForbid = memberContactForbid;
	}

	public void setMuteAll(boolean muteAll) {
		this.muteAll = muteAll;
	}

	public void setMuteNotify(boolean muteNotify) {
		this.muteNotify = muteNotify;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	// pullDetails is not persisted, so a value set here is gone once the session is reloaded from
	// the database.
	public void setPullDetails(boolean pullDetails) {
		this.pullDetails = pullDetails;
	}

	public void setSessionImg(String sessionImg) {
		this.sessionImg = sessionImg;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public void setSessionNo(String sessionNo) {
		this.sessionNo = sessionNo;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setShowAlias(boolean showAlias) {
		this.showAlias = showAlias;
	}

	public void setToMailList(boolean toMailList) {
		this.toMailList = toMailList;
	}

	public void setTopChat(boolean topChat) {
		this.topChat = topChat;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	// The output also lists the unstored pullDetails and age, so it can show values that were
	// never saved.
	@Override
	public String toString() {
		return "SessionEntity{" +
				"id=" + id +
				", uid=" + uid +
				", sessionNo='" + sessionNo + '\'' +
				", sessionImg='" + sessionImg + '\'' +
				", sessionName='" + sessionName + '\'' +
				", lastMessage='" + lastMessage + '\'' +
				", lastMessageTime=" + lastMessageTime +
				", unread=" + unread +
				", objectType=" + objectType +
				", lastSeq='" + lastSeq + '\'' +
				", muteNotify=" + muteNotify +
				", topChat=" + topChat +
				", chatPwdSwitch=" + chatPwdSwitch +
				", showAlias=" + showAlias +
				", toMailList=" + toMailList +
				", invitationApproval=" + invitationApproval +
				", muteAll=" + muteAll +
				", isKickOut=" + isKickOut +
				", pullDetails=" + pullDetails +
				", aitStatus=" + aitStatus +
				", groupTopChat=" + groupTopChat +
				", alias='" + alias + '\'' +
				", groupNotice='" + groupNotice + '\'' +
				", memberContactForbid=" + memberContactForbid +
				", age=" + age +
				'}';
	}
}
