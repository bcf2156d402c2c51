/*
 * Turns each decoded Coder frame into an AppMessage by reading its content as UTF-8 JSON, and
 * handles the handshake reply. A successful handshake clears its timeout, resets the connection
 * state, starts heartbeats and requests offline messages before telling the application. A failed
 * one only clears the timeout and tells the application. Cmd 4 and 5 are logged and dropped, and
 * everything else goes on as an AppMessage, which is why this handler has to sit first after the
 * decoder.
 */
package com.solsanix.th_im_lib.resphandler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.solsanix.th_im_lib.decode.Coder;
import com.solsanix.th_im_lib.netty.NettyTcpClient;
import com.google.gson.Gson;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * 说明:　处理握手响应，验证通过后再发送心跳消息<br/>
 * <p>
 * 备注：握手消息应该在第一个
 */
public class LoginAuthRespHandler extends ChannelInboundHandlerAdapter {
    public NettyTcpClient imsClient;

    public LoginAuthRespHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {
        Coder coder = (Coder) msg;
        String json = new String(coder.getContent(), StandardCharsets.UTF_8);

        Gson gson = new Gson();
        // Gson returns null for empty JSON text, which the check below drops without forwarding.
        AppMessage appMessage = gson.fromJson(json, AppMessage.class);
        Timber.d("[服务端消息]" + json);
        if (appMessage == null) {
            return;
        }

        // 返回握手验证结果
        if (MessageType.CMD_HANDSHAKE.getType() == appMessage.getCmd()) {
            Timber.d("收到服务端握手响应消息");

            imsClient.getMsgTimeoutTimerManager().remove(appMessage.getSeq());
            if (appMessage.getOk()) {
                //1.启动心跳 2：获取离线消息 3：握手消息放行
                AppMessage heartbeatMsg = imsClient.getHeartbeatMsg();
                // Without a heartbeat message, even a successful handshake is not reported to the
                // dispatcher.
                if (heartbeatMsg == null) {
                    return;
                }
                //重置连接状态
                imsClient.getMsgTimeoutTimerManager().onResetConnected();
                Timber.d("握手成功，发送心跳消息：" + heartbeatMsg+"当前心跳间隔为：" + imsClient.getHeartbeatInterval()+"ms\n");
                // 发送心跳消息
                imsClient.sendMsg(heartbeatMsg);
                imsClient.addHeartbeatHandler();
                //获取离线消息
                Timber.d("发送获取离线流程开始:%s", System.currentTimeMillis());
                // Starts the paged offline pull that OffLineRespHandler continues.
                imsClient.sendMsg(imsClient.getOffLineMsg(), false);

                //通知应用层
                imsClient.getMsgDispatcher().receivedMsg(appMessage);
            } else {

                //单独处理服务相关事件，如连接异常等
                imsClient.getMsgDispatcher().receivedMsg(appMessage);
            }

        } else if (appMessage.getCmd() == 4 || appMessage.getCmd() == 5) {
            Timber.d("接收到错误cmd %s", appMessage);
        } else
            // 向前通道传递数据
            ctx.fireChannelRead(appMessage);
    }


}
