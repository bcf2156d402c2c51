/*
 * Retries one outgoing message on a fixed period. The constructor schedules a repeating task at
 * the client's resend interval. On each tick the task drops the message from the timeout manager
 * if the client is closed, or resets the connection for an unanswered handshake. Otherwise it
 * resends the message until currentResendCount passes the client's resend count; then it
 * dispatches a failure report and resets the connection.
 */
package com.solsanix.th_im_lib;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.solsanix.th_im_lib.interf.IMSClientInterface;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * 消息超时定时器
 */

public class MsgTimeoutTimer extends Timer {
    public MsgTimeoutTask task;                    //消息超时任务
    public IMSClientInterface imsClient;           //IMS客户端
    public AppMessage msg;                         //消息
    public int currentResendCount;                 //当前重发次数

    public MsgTimeoutTimer(IMSClientInterface imsClient, AppMessage msg) {
        this.imsClient = imsClient;
        this.msg = msg;
        task = new MsgTimeoutTask();
        //启动定时器
        schedule(
            task,
            imsClient.getResendInterval(),
            imsClient.getResendInterval());
    }

    @Override
    public void cancel() {
        //取消定时器
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.cancel();
    }

    /**
     * 获取消息
     */
    public AppMessage getMsg() {
        return msg;
    }

    private class MsgTimeoutTask extends TimerTask {

        @Override
        public void run() {
            if (imsClient.isClosed()) {
                if (imsClient.getMsgTimeoutTimerManager() != null) {
                    imsClient.getMsgTimeoutTimerManager().remove(msg.getSeq());
                }
            } else if (msg.getCmd().intValue() == MessageType.CMD_HANDSHAKE.getType()) { //【握手消息】未回复，触发重连
                // A handshake is never resent; the connection is reset at once.
                Timber.d("【握手消息】未回复，触发重连");
                imsClient.getMsgTimeoutTimerManager().remove(msg.getSeq());
                imsClient.resetConnect();
                currentResendCount = 0;
            } else {
                //重发次数+1
                currentResendCount++;
                //若重试次数超过设定值，则不再重试，上报服务端发送消息失败
                if (currentResendCount > imsClient.getResendCount()) {
                    // The finally block drops the message and resets the connection even if
                    // building or dispatching the report throws.
                    try {
                        //上报服务端，发送失败
                        AppMessage msg_ = (AppMessage) msg.deepCopy();
                        msg_.setCmd(imsClient.getServerSentReportMsgType());
                        msg_.setSendDate(System.currentTimeMillis());
                        msg_.setOk(false);
                        imsClient.getMsgDispatcher().receivedMsg(msg_);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        //重置连接(长连接可能不稳定)
                        imsClient.getMsgTimeoutTimerManager().remove(msg.getSeq());
                        imsClient.resetConnect();
                        //重置当前重发次数
                        currentResendCount = 0;
                    }
                } else {
                    sendMsg();
                }
            }
        }
    }

    /**
     * 发送消息
     */
    public void sendMsg() {
        //重发消息
        Timber.d("正在重发消息，message=" + msg);
        imsClient.sendMsg(msg, false);
    }


}
