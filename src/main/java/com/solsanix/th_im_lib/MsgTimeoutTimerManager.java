/*
 * Tracks messages waiting for a server answer in a ConcurrentHashMap keyed by seq, each with its
 * own MsgTimeoutTimer built from the client. add registers a message once, remove cancels and
 * drops its timer when the answer arrives, and getMsg looks up the original message by seq. After
 * a reconnect, onResetConnected resends everything still waiting, and clear cancels every timer
 * and empties the map.
 */
package com.solsanix.th_im_lib;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.solsanix.th_im_lib.interf.IMSClientInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * 消息发送超时管理器: keeps one MsgTimeoutTimer per sent message (by seq) until the server
 * answers it. Heartbeats and receive/send reports are never answered, so they are not kept.
 */
public class MsgTimeoutTimerManager {
    public Map<String, MsgTimeoutTimer> mMsgTimeoutMap = new ConcurrentHashMap<>();
    public IMSClientInterface imsClient;

    public MsgTimeoutTimerManager(IMSClientInterface imsClient) {
        this.imsClient = imsClient;
    }

    public void add(AppMessage msg) {
        // Without a cmd or a seq, a message cannot be matched to an answer, so it is ignored.
        if (msg == null || msg.getCmd() == null || msg.getSeq() == null) {
            return;
        }
        int cmd = msg.getCmd();
        // The heartbeat check is skipped when the client has no heartbeat message.
        if (cmd == imsClient.getClientReceivedReportMsgType()
                || cmd == imsClient.getServerSentReportMsgType()
                || (imsClient.getHeartbeatMsg() != null && cmd == imsClient.getHeartbeatMsg().getCmd())) {
            return;
        }
        // A seq that is already tracked keeps its first timer, so adding the same message twice
        // neither restarts nor duplicates its timeout.
        if (!mMsgTimeoutMap.containsKey(msg.getSeq())) {
            mMsgTimeoutMap.put(msg.getSeq(), new MsgTimeoutTimer(imsClient, msg));
        }
        Timber.d("添加消息超时管理，seq=%s，当前数量=%s", msg.getSeq(), mMsgTimeoutMap.size());
    }

    public void remove(String seq) {
        if (seq == null) {
            return;
        }
        // Removing an unknown or already removed seq does nothing.
        MsgTimeoutTimer timer = mMsgTimeoutMap.remove(seq);
        if (timer != null) {
            timer.cancel();
        }
    }

    public AppMessage getMsg(String seq) {
        MsgTimeoutTimer timer = seq == null ? null : mMsgTimeoutMap.get(seq);
        return timer == null ? null : timer.getMsg();
    }

    /**
     * After a successful (re)connection the messages still waiting for an answer are sent again at
     * once; their timers keep running.
     */
    public synchronized void onResetConnected() {
        for (MsgTimeoutTimer timer : mMsgTimeoutMap.values()) {
            // Handshake messages are skipped here, even when they are being tracked.
            if (timer.getMsg().getCmd() != MessageType.CMD_HANDSHAKE.getType()) {
                timer.sendMsg();
            }
        }
    }

    /**
     * Cancels every timer before clearing, so no timer keeps running after the map forgets it.
     */
    public synchronized void clear() {
        for (MsgTimeoutTimer timer : mMsgTimeoutMap.values()) {
            timer.cancel();
        }
        mMsgTimeoutMap.clear();
    }
}
