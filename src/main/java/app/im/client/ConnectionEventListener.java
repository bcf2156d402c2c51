/*
 * Supplies the IM library, through OnEventListener, with the current user's identity and with the
 * messages it sends on its own: a handshake carrying device serial, token and user id, a
 * heartbeat, and a request for the user's message list. Received messages come back through
 * dispatchMsg and go to the MessageDispatcher singleton. Network availability is read from the
 * system ConnectivityManager of the application instance.
 */
package app.im.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solsanix.chat.MyApplication;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.solsanix.th_im_lib.listener.OnEventListener;

import app.util2.CommonUtils;

import timber.log.Timber;

import java.util.UUID;

public class ConnectionEventListener implements OnEventListener {

    public String userId;

    public String getToken() {
        return token;
    }

    public String token;

    /**
     * getUserId, getHandshakeMsg and getOffLineMsg read this field each time they run, so a new
     * value takes effect on the next message built.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A replaced token reaches the server only with the next handshake built by getHandshakeMsg.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String deviceSn;



    public ConnectionEventListener(String userId, String token, String deviceSn) {
        this.userId = userId;
        this.token = token;
        this.deviceSn = deviceSn;
    }
    @Override
    public int getForegroundHeartbeatInterval() {
        return 0;
    }

    @Override
    public int getBackgroundHeartbeatInterval() {
        return 0;
    }

    @Override
    public int getReconnectInterval() {
        return 0;
    }

    @Override
    public int getResendInterval() {
        return 0;
    }

    @Override
    public int getResendCount() {
        return 0;
    }

    @Override
    public int getConnectTimeout() {
        return 0;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getInstance().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and this reports false instead
        // of throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void dispatchMsg(AppMessage msg) {
        // The dispatcher wraps the message in a ReceivedMessageTask and passes it to TaskExecutor,
        // so the actual handling runs inside that task.
        MessageSender callback = MessageDispatcher.getInstance();
        callback.handleReceivedMessage(msg);
    }

    @Override
    public int getHeadMsgType() {
        return MessageType.CMD_HEARTBEAT.getType();
    }



    @Override
    public AppMessage getHandshakeMsg() {
        Timber.i("构建握手登录消息");
        AppMessage handshake = new AppMessage();
        handshake.setDeviceSn(deviceSn);
        handshake.setToken(token);
        handshake.setFromNo(userId);
        handshake.setCmd(MessageType.CMD_HANDSHAKE.getType());
        // The sequence is a random UUID with its hyphens removed, a 32-character hex string that
        // differs for each handshake.
        handshake.setSeq(UUID.randomUUID().toString().replace("-", ""));
        return handshake;
    }

    @Override
    public AppMessage getHeartbeatMsg() {
        AppMessage responseBody = new AppMessage();
        responseBody.setCmd(MessageType.CMD_HEARTBEAT.getType());
        responseBody.setSeq(CommonUtils.randomUuid());
        return responseBody;
    }



    @Override
    public AppMessage getOffLineMsg() {
        AppMessage messageBody = new AppMessage();


        messageBody.setCmd(MessageType.CMD_MESSAGE_LIST.getType());
        messageBody.setSeq(CommonUtils.randomUuid());
        messageBody.setUserNo(userId);
        // Size 200 and last id "0" are fixed, so every call sends identical paging values rather
        // than continuing from an earlier result.
        messageBody.setSize(200);
        messageBody.setLastMsgId("0");
        return messageBody;
    }

    @Override
    public int getClientReceivedReportMsgType() {
        return MessageType.CMD_CLIENT_MSG_RECEIVED_STATUS_REPORT.getType();
    }

    @Override
    public int getServerSentReportMsgType() {
        return MessageType.CMD_SERVER_MSG_SENT_STATUS_REPORT.getType();
    }
}
