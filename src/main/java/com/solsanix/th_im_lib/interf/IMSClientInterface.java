/*
 * Declares the operations of an instant-messaging socket client: setup with server addresses and
 * listeners, connecting and reconnecting, sending messages, and read access to its timing
 * settings, heartbeat, handshake and offline messages, current host, closed flag, last receive
 * time and the helper managers an implementation exposes.
 */
package com.solsanix.th_im_lib.interf;

import com.solsanix.th_im_lib.MsgDispatcher;
import com.solsanix.th_im_lib.MsgReceiveManager;
import com.solsanix.th_im_lib.MsgTimeoutTimerManager;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.listener.IMSConnectStatusCallback;
import com.solsanix.th_im_lib.listener.OnEventListener;

import java.util.Vector;

public interface IMSClientInterface {

    /**
     * Takes the candidate server addresses as a Vector together with the event listener and the
     * connection status callback.
     */
    void init(Vector<String> serverUrlList,OnEventListener onEventListener, IMSConnectStatusCallback imsConnectStatusCallback);
    /**
     * 设置应用状态
     *
     */
    void setAppStatus(int status);

    /**
     * 重连网络
     */
    void resetConnect(boolean isFromClient);

    /**
     * 重连
     */
    void resetConnect();

    /**
     * 关闭客户端
     */
    void close();

    /**
     * 发送消息
     */
    void sendMsg(AppMessage appMessage);

    /**
     * Overload of sendMsg whose flag says whether a report is wanted for this message.
     */
    void sendMsg(AppMessage appMessage,boolean needReport);
    /**
     * 检查socket连接状态
     */
    boolean checkSocketStatus();

    /**
     * 设置服务端交互地址
     */
    void setServerUrlList(Vector<String> serverUrlList);

    /**
     * 获取心跳包
     */
    AppMessage getHeartbeatMsg();
    /**
     * 获取连接超时时间
     */
    int getConnectTimeout();
    /**
     * 获取重连间隔
     */
    int getReconnectInterval();
    /**
     * 获取心跳间隔（前台）
     */
    int getForegroundHeartbeatInterval();
    /**
     * 获取心跳间隔（后台）
     */
    int getBackgroundHeartbeatInterval();
    /**
     * 获取重发次数
     */
    int getResendCount();
    /**
     * 获取重发间隔
     */
    int getResendInterval();
    /**
     * 获取接收报告的消息类型
     */
    int getServerSentReportMsgType();
    /**
     * 获取发送报告的消息类型
     */
    int getClientReceivedReportMsgType();

    /**
     * The current server address is read and written as a single host-and-port string.
     */
    String getCurrentHostPort();

    void setCurrentHostPort(String currentHostPort);

    boolean isClosed();

    void setClosed(boolean closed);

    MsgReceiveManager getMsgReceiveManager();

    MsgDispatcher getMsgDispatcher();

    IMSConnectStatusCallback getImSConnectStatusCallback();

    OnEventListener getOnEventListener();

    MsgTimeoutTimerManager getMsgTimeoutTimerManager();

    // 用于离线消息的获取
    AppMessage getOffLineMsg();

    /**
     * Last receive time is a plain long set and read by callers; no unit is declared here.
     */
    void setLastReceiveTime(long time);

    long getLastReceiveTime();

    AppMessage getHandshakeMsg();
}
