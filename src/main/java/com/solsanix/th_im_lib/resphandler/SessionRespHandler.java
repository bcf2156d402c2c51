/*
 * Reports session-detail replies to the application and then clears their pending timeout by seq.
 * Every other AppMessage is passed on to TCPReadHandler.
 */
package com.solsanix.th_im_lib.resphandler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import timber.log.Timber;

/**
 * 会话获取详细信息
 */
public class SessionRespHandler extends ChannelInboundHandlerAdapter {
    public NettyTcpClient imsClient;

    public SessionRespHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {
        // 验证消息
        AppMessage appMessage = (AppMessage) msg;
        // A null message ends here without being forwarded.
        if(appMessage==null){
            return;
        }

        // timeoutManager 管理,通知应用层
        if (MessageType.CMD_SESSION_DETAILS.getType() == appMessage.getCmd()) {
            Timber.d("收到服务端  [会话消息]");
            //1.上报会话详情
            imsClient.getMsgDispatcher().receivedMsg(appMessage);
            //2.移除超时管理器
            imsClient.getMsgTimeoutTimerManager().remove(appMessage.getSeq());
        } else {
            // 向前通道传递数据
            ctx.fireChannelRead(appMessage);
        }
    }
}
