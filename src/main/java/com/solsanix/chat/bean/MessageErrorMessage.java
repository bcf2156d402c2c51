/*
 * Describes one failed send with identifiers, a send time and text for display. It can be built in
 * one step from all six values, or built empty and filled by setters. In the empty case the
 * strings stay null and the send time stays 0.
 */
package com.solsanix.chat.bean;

public class MessageErrorMessage {
    //消息所属的对话
    public String sessionNo;
    //发送消息失败的消息的编号
    public String failMsgId;
    //发送时间
    public long sendDate;
    //错误提示
    public String msg;
    //按钮提示
    public String btnText;
    //指向的关联编号
    public String relationNo;

    public String getBtnText() {
        return btnText;
    }

    public String getFailMsgId() {
        return failMsgId;
    }

    public String getMsg() {
        return msg;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public long getSendDate() {
        return sendDate;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setFailMsgId(String failMsgId) {
        this.failMsgId = failMsgId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public void setSendDate(long sendData) {
        this.sendDate = sendData;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    /**
     * Five String parameters share one type and can be swapped without a compiler error, so keep
     * this order: session, failed id, time, text, button text, relation.
     */
    public MessageErrorMessage(String sessionNo, String failMsgId, long sendData, String msg, String btnText, String relationNo) {
        this.sessionNo = sessionNo;
        this.failMsgId = failMsgId;
        this.sendDate = sendData;
        this.msg = msg;
        this.btnText = btnText;
        this.relationNo = relationNo;
    }

    public MessageErrorMessage() {

    }

    /**
     * Every string is quoted, so a null one shows as 'null'; the time is printed raw under the
     * label sendData.
     */
    @Override
    public String toString() {
        return "MessageErrorMessage{" +
                "sessionNo='" + sessionNo + '\'' +
                ", failMsgId='" + failMsgId + '\'' +
                ", sendData=" + sendDate +
                ", msg='" + msg + '\'' +
                ", btnText='" + btnText + '\'' +
                ", relationNo='" + relationNo + '\'' +
                '}';
    }
}
