/*
 * Holds a session number, a sequence string and a preceding content message. The constructor takes
 * no arguments, so all three stay null until their setters run.
 */
package com.solsanix.chat.bean;

import com.nordelor.common.entity.ContentMessage;

public class DeleteMessage {

    // 消息所在的sessionNO
    public String SessionNO;
    // 删除信息的后的上一条信息
    public ContentMessage beforeContentMessage;
    public String seq;

    public DeleteMessage() {
    }


    public ContentMessage getBeforeContentMessage() {
        return beforeContentMessage;
    }

    public String getSeq() {
        return seq;
    }

    public String getSessionNO() {
        return SessionNO;
    }

    /**
     * The message is stored by reference, so later changes to that object show through here.
     */
    public void setBeforeContentMessage(ContentMessage beforeContentMessage) {
        this.beforeContentMessage = beforeContentMessage;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSessionNO(String sessionNO) {
        SessionNO = sessionNO;
    }
}
