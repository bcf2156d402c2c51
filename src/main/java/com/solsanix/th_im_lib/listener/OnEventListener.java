/*
 * Every setting is a getter, so an implementation may return a different value on each call. The
 * interface fixes no unit for the intervals and timeouts, which are plain ints. A count of 0 or
 * less still has to be accepted, because it stands for the default.
 */
package com.solsanix.th_im_lib.listener;

import com.solsanix.th_im_lib.bean.AppMessage;

/**
 * 与应用层交互的listener: the app hands the IM client its settings and messages through it, and
 * receives every message the client dispatches. An interval or count of 0 or less means the
 * client's default from IMSConfig.
 */
public interface OnEventListener {

    void dispatchMsg(AppMessage msg);

    boolean isNetworkAvailable();

    int getReconnectInterval();

    int getConnectTimeout();

    int getForegroundHeartbeatInterval();

    int getBackgroundHeartbeatInterval();

    int getResendCount();

    int getResendInterval();

    String getUserId();

    int getHeadMsgType();

    AppMessage getHandshakeMsg();

    AppMessage getHeartbeatMsg();

    AppMessage getOffLineMsg();

    int getServerSentReportMsgType();

    int getClientReceivedReportMsgType();
}
