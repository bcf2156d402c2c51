// Stand-in for XPush's command result (see com.xuexiang.xpush.XPush): what a push channel answered
// to a command such as register (2000), with its result code (0 ok) and content (the token).
package com.xuexiang.xpush.entity;

import java.io.Serializable;

public class XPushCommand implements Serializable {
    public final int type;
    public final int resultCode;
    public final String content;
    public final String extraMsg;
    public final String error;

    public XPushCommand(int type, int resultCode, String content, String extraMsg, String error) {
        this.type = type;
        this.resultCode = resultCode;
        this.content = content;
        this.extraMsg = extraMsg;
        this.error = error;
    }

    public String getContent() {
        return content;
    }
}
