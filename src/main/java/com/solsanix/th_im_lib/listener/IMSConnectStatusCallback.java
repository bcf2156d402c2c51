/*
 * Listener for connection progress: connecting, failed, connected with the host-and-port string,
 * address refresh, and a separate connected-sign signal.
 */
package com.solsanix.th_im_lib.listener;

public interface IMSConnectStatusCallback {
    /**
     * 正在连接
     *
     */
    void onConnecting();

    /**
     * 连接失败
     *
     */
    void onConnectFailed();

    /**
     * 连接成功
     *
     */
    void onConnected(String connectedHostPort);

    /**
     * 重新设置连接地址
     */
    void onRefreshConnectIp();

    void onConnectedSign();
}
