/*
 * Server acknowledgement for a sent message: its seq, timestamp, success flag, returned text and
 * unique id, all held in plain mutable fields.
 */
package app.im.message;

public class ServerReportMessage {
    /**
     * 消息序列id
     */
    public String seq;
    /**
     * 消息时间戳
     */
    public long sendDate;
    /**
     * 是否发送成功
     */
    public boolean ok;
    /**
     * 返回给客户端的信息
     */
    public String content;
    /**
     * 消息的唯一id
     */
    public String msgId;

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * False both when the server reports failure and when the field was never set, since a boolean
     * field defaults to false.
     */
    public boolean isOk() {
        return ok;
    }

    @Override
    public String toString() {
        // Includes all five fields and quotes the string ones; a null string prints as null inside
        // the quotes.
        return "ServerReportMessage{" +
                "seq='" + seq + '\'' +
                ", sendDate=" + sendDate +
                ", ok=" + ok +
                ", content='" + content + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
