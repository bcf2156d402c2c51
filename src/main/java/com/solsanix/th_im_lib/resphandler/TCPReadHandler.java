/*
 * Last handler in the pipeline, so it takes every AppMessage that no earlier handler consumed.
 * Server send-status reports update the matching pending message and clear its timeout. Any other
 * message is acknowledged by seq and then offered to the receive manager before dispatch. A closed
 * channel or an uncaught exception closes the channel and asks the client to reconnect.
 */
package com.solsanix.th_im_lib.resphandler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.internal.StringUtil;

import timber.log.Timber;

/**
 * TCP 服务端消息接收处理器
 */
public class TCPReadHandler extends ChannelInboundHandlerAdapter {

    public NettyTcpClient imsClient;

    public TCPReadHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws
            Exception {
        // 接收到 消息
        // 服务端返回
        AppMessage
                tcpMsg = (AppMessage) msg;
        // 服务端 消息返回
        if (tcpMsg.getCmd() == (imsClient.getServerSentReportMsgType())) {
            // 收到服务端返回消息发送状态报告，通知应用层
            Timber.d("服务端返回消息 ok %s,移除并告知应用层", tcpMsg.getOk().booleanValue());
            // If the manager holds nothing for this seq, nothing is reported and only the removal
            // below runs.
            AppMessage cacheMsg =
                    imsClient.getMsgTimeoutTimerManager().getMsg(tcpMsg.getSeq());
            //上报发送状态
            if (cacheMsg != null) {//maybe null
                //默认失败状态
                cacheMsg.setOk(false);
                // The application gets a copy of the original with cmd, send date, msgId and ok
                // taken from the server report, while the cached message itself stays marked
                // failed.
                AppMessage copy = (AppMessage) cacheMsg.deepCopy();
                copy.setCmd(imsClient.getServerSentReportMsgType());
                copy.setSendDate(tcpMsg.getSendDate());
                copy.setMsgId(tcpMsg.getMsgId());
                copy.setOk(tcpMsg.getOk());
                imsClient.getMsgDispatcher().receivedMsg(copy);
            }
            Timber.d("收到服务端消息发送状态报告，message=" + tcpMsg + "，从超时管理器移除");


            //收到服务器消息发送状态后，根据seq将msg的超时任务从超时管理器中移除
            imsClient.getMsgTimeoutTimerManager().remove(tcpMsg.getSeq());

        } else {
            //组装数据包
            AppMessage receivedMsg = buildReceivedReportMsg(tcpMsg);
            // A null ack means the message had no seq, so nothing is sent back.
            if (receivedMsg != null) {
                Timber.d("发送一条客户端接收确认 ，message=" + receivedMsg);
                //发送客户 接收 消息确认
                imsClient.sendMsg(receivedMsg, false);
            }
            //校验是否需要传递给UI界面
            if (imsClient.getMsgReceiveManager().checkData(tcpMsg)) {
                imsClient.getMsgDispatcher().receivedMsg(tcpMsg);//NIO->UI界面
            }
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        System.err.println("TCPReadHandler channelInactive()");

        // 关闭远程客户端
        Channel ct = ctx.channel();
        if (ct != null) {
            ct.close();
            ctx.close();
        }

        Timber.d("channelInactive长连接发生错误，触发重连");
        imsClient.resetConnect(false);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable throwable)
            throws Exception {
        super.exceptionCaught(ctx, throwable);
        System.err.println("TCPReadHandler exceptionCaught()");
        System.err.println(throwable.getMessage());

        // 关闭远程客户端
        Channel ct = ctx.channel();
        if (ct != null) {
            ct.close();
            ctx.close();
        }

        // Closing an active channel here also fires channelInactive on this handler, which calls
        // resetConnect(false) as well.
        Timber.d("exceptionCaught 长连接发生错误，触发重连");
        imsClient.resetConnect(false);
    }

    /**
     * Builds the client receipt: the client received-report cmd, the echoed seq and msgId, and the
     * current user as sender. It returns null when the seq is null or empty.
     */
    private AppMessage buildReceivedReportMsg(AppMessage tcpMsg) {
        //非法对象
        if (StringUtil.isNullOrEmpty(tcpMsg.getSeq())) {
            return null;
        }
        AppMessage appMessage = new AppMessage();
        appMessage.setCmd(imsClient.getClientReceivedReportMsgType());
        appMessage.setSeq(tcpMsg.getSeq());
        appMessage.setMsgId(tcpMsg.getMsgId());
        appMessage.setUserNo(imsClient.getOnEventListener().getUserId());
        appMessage.setSendDate(System.currentTimeMillis());
        return appMessage;
    }
}
