package com.nordelor.common.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.util2.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Because seq is uniquely indexed, storing a second message with an existing seq clashes; the
 * outcome depends on the inserting DAO method's conflict strategy.
 */
@Entity(indices = {@Index(value = "seq", unique = true)})
public class BaseMessage implements Serializable {
    // A null id tells Room to assign one on insert; the boxed Long is what allows the null.
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String msgId;
    public String seq;
    public String toNo;
    public String fromNo;
    public int contentType;
    public int status;
    public String ext;
    public String content;
    public long sendDate;
    public int cmd;
    public int statusReport;
    public int objectType;
    public int uid;
    public String sessionNo;

    // @Ignore hides this constructor from Room, which then builds rows through the no-arg
    // constructor and fills the public fields.
    @Ignore
    public BaseMessage(long sendDate, int cmd) {
        this.sendDate = sendDate;
        this.cmd = cmd;
    }

    public BaseMessage() {
    }

    // Clones the message by serializing and deserializing it
    public Object deepCopy() throws Exception {
        // Every field of the runtime object, subclass fields included, must be serializable or
        // writeObject throws; the result is typed Object, so the caller has to cast it.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(this);
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return oi.readObject();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also accepts subclasses, so a subclass instance with the same seq
        // equals a plain BaseMessage.
        if (obj == null || !(obj instanceof BaseMessage)) {
            return false;
        }
        BaseMessage message = (BaseMessage) obj;
        return StringUtils.isEqual(seq, message.getSeq());
    }

    @Override
    public int hashCode() {
        // A null seq makes seq.hashCode() throw; the catch prints the trace and returns 1, so
        // every message without a seq lands in the same hash bucket.
        try {
            return seq.hashCode();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 1;
        }
    }

    public Long getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSeq() {
        return seq;
    }

    public String getToNo() {
        return toNo;
    }

    public String getFromNo() {
        return fromNo;
    }

    public int getContentType() {
        return contentType;
    }

    public int getStatus() {
        return status;
    }

    public String getExt() {
        return ext;
    }

    public String getContent() {
        return content;
    }

    public long getSendDate() {
        return sendDate;
    }

    public int getCmd() {
        return cmd;
    }

    public int getStatusReport() {
        return statusReport;
    }

    public int getObjectType() {
        return objectType;
    }

    public int getUid() {
        return uid;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setToNo(String toNo) {
        this.toNo = toNo;
    }

    public void setFromNo(String fromNo) {
        this.fromNo = fromNo;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setStatusReport(int statusReport) {
        this.statusReport = statusReport;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }
}
