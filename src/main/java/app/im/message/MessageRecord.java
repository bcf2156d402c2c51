/*
 * Describes one chat message as a flat record of type, content, sender, receiver, status and
 * timing fields, plus a parsed view of its JSON content. The parsed view is built from contentJson
 * on first request and then reused.
 */
package app.im.message;

import com.nordelor.common.entity.ContentGsonMessage;
import com.google.gson.Gson;

public class MessageRecord {
    /**
     * 消息类型
     */
    public int msgType;
    /**
     * 消息内容类型
     */
    public int contentType;
    /**
     * 文本内容
     */
    public String text;
    /**
     * 发送者昵称
     */

    public String fromNickName;
    /**
     * 消息json字符串
     */
    public String contentJson;
    /**
     * 发送状态
     */
    public int status;
    /**
     * 消息的唯一id
     */
    public String msgId;
    /**
     * 消息序列id
     */
    public long seq;
    /**
     * 消息拓展
     */
    public String ext;
    /**
     * 接受者
     */
    public String toNo;

    /**
     * 发送者
     */
    public String fromNo;

    /**
     * 会话编号
     */
    public String groupNo;

    /**
     * 消息的发送时间
     */
    public long sendDate;

    /**
     * Cache for getContentMessage; null until it is parsed or set directly.
     */
    public ContentGsonMessage contentMessage;

    public int getMsgType() {
        return msgType;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getContentType() {
        return contentType;
    }

    public String getText() {
        return text;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getFromNo() {
        return fromNo;
    }

    public int getStatus() {
        return status;
    }

    public long getSendDate() {
        return sendDate;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    /**
     * seq is a long here, while ServerReportMessage keeps seq as a String, so comparing the two
     * needs a conversion.
     */
    public long getSeq() {
        return seq;
    }

    public String getExt() {
        return ext;
    }

    public String getToNo() {
        return toNo;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setFromNo(String fromNo) {
        this.fromNo = fromNo;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }


    public void setExt(String ext) {
        this.ext = ext;
    }


    public void setToNo(String toNo) {
        this.toNo = toNo;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ContentGsonMessage getContentMessage() {
        // Gson returns null for a null contentJson, so with no JSON the cache stays null and
        // parsing is retried on every call.
        if (contentMessage == null) {
            // Parsing happens once; a later setContentJson does not replace an object already
            // cached, so a caller that changes the JSON must also call setContentMessage with null
            // to force a reparse.
            contentMessage = new Gson().fromJson(contentJson, ContentGsonMessage.class);
        }
        return contentMessage;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * A value set here is returned in place of anything parsed from contentJson until it is reset
     * to null.
     */
    public void setContentMessage(ContentGsonMessage contentMessage) {
        this.contentMessage = contentMessage;
    }
}
