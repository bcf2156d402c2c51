/*
 * Refreshes the client's last-receive time for each AppMessage it sees. It swallows the ones whose
 * cmd matches the client's heartbeat message and passes the rest down the pipeline.
 */
package com.solsanix.th_im_lib.resphandler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import timber.log.Timber;

/**
 * 处理服务端返回的心跳响应消息
 */
public class HeartbeatRespHandler extends ChannelInboundHandlerAdapter {
    public NettyTcpClient imsClient;

    public HeartbeatRespHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {
        // 验证消息
        AppMessage pingMsg = (AppMessage) msg;
        if(pingMsg==null){
            return;
        }
        // 获取设置的心跳消息
        AppMessage pongMsg = imsClient.getHeartbeatMsg();
        // With no heartbeat message set, the incoming message is dropped: it neither refreshes the
        // time nor moves on.
        if (pongMsg == null) {
            return;
        }
        int headtype = pongMsg.getCmd();
        //接收到数据刷新
        imsClient.setLastReceiveTime(System.currentTimeMillis());

        // 返回心跳消息
        if (headtype == pingMsg.getCmd()) {
            Timber.d("收到心跳响应消息[服务端]");
        } else {
            ctx.fireChannelRead(msg);
        }
    }
}
