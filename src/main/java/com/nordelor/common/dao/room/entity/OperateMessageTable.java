/*
 * Plain data holder for a message row. It carries no Room annotations and is not in the database's
 * entity list, so Room creates no table for it. Its fields are public and its accessors pass
 * values straight through.
 */
package com.nordelor.common.dao.room.entity;

public class OperateMessageTable {
	/**
	 * id is a boxed Long and starts out null. getId then returns null, and unboxing it into a long
	 * throws NullPointerException.
	 */
	public Long id;
	public String msgId;
	public String seq;
	public String sessionNo;
	public String fromNo;
	public String toNo;
	public int uid;
	public int cmd;
	public int contentType;
	public String content;
	public String ext;
	public long sendDate;
	public int statusReport;
	public int objectType;

	public int getCmd() {
		return cmd;
	}

	public String getContent() {
		return content;
	}

	public int getContentType() {
		return contentType;
	}

	public String getExt() {
		return ext;
	}

	public String getFromNo() {
		return fromNo;
	}

	public Long getId() {
		return id;
	}

	public String getMsgId() {
		return msgId;
	}

	public int getObjectType() {
		return objectType;
	}

	public long getSendDate() {
		return sendDate;
	}

	public String getSeq() {
		return seq;
	}

	public String getSessionNo() {
		return sessionNo;
	}

	public int getStatusReport() {
		return statusReport;
	}

	public String getToNo() {
		return toNo;
	}

	public int getUid() {
		return uid;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setFromNo(String fromNo) {
		this.fromNo = fromNo;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public void setSendDate(long sendDate) {
		this.sendDate = sendDate;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setSessionNo(String sessionNo) {
		this.sessionNo = sessionNo;
	}

	public void setStatusReport(int statusReport) {
		this.statusReport = statusReport;
	}

	public void setToNo(String toNo) {
		this.toNo = toNo;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}


}
