/*
 * Turns the server's delivery report for a sent message into a ServerReportMessage carrying ok,
 * seq, sendDate and msgId, and posts it on EventBus.
 */
package app.im.handler;

import com.solsanix.th_im_lib.bean.AppMessage;

import app.im.message.ServerReportMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class StatusReportHandler extends MessageHandler {

    public static final String TAG = "u";

    @Override
    public void handle(AppMessage message) {
        Timber.d("收到消息状态报告，message=%s", message);
        ServerReportMessage serverReportMessage = new ServerReportMessage();
        serverReportMessage.setOk(message.getOk());
        serverReportMessage.setSeq(message.getSeq());
        // A missing send date is reported as 0 instead of null.
        serverReportMessage.setSendDate(message.getSendDate() == null ? 0 : message.getSendDate());
        serverReportMessage.setMsgId(message.getMsgId());
        EventBus.getDefault().post(serverReportMessage);
    }
}
