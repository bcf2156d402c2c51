/*
 * Drives the paged pull of offline messages and reports push-config replies. Each reply that
 * matches the offline request's cmd and carries messages is dispatched. The request is then resent
 * with lastMsgId set to the page's last message and a fresh seq, so pulling stops only when a
 * reply arrives with an empty list. Other messages go on to the next handler.
 */
package com.solsanix.th_im_lib.resphandler;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.internal.StringUtil;

import java.util.UUID;

import timber.log.Timber;

/**
 * 说明:　处理离线消息及推送参数返回
 */
public class OffLineRespHandler extends ChannelInboundHandlerAdapter {
    public NettyTcpClient imsClient;

    public OffLineRespHandler(NettyTcpClient imsClient) {
        this.imsClient = imsClient;
    }

    /**
     * Running total of offline messages received by this handler instance, not reset in this
     * class, so a later pull on the same pipeline adds to it. Pages of 20, then 5, then none log
     * 25.
     */
    public int mCount = 0;

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {

        AppMessage appMessage = (AppMessage) msg;
        if (appMessage == null) {
            return;
        }
        //离线类别
        AppMessage offLineMsg = imsClient.getOffLineMsg();
        if (offLineMsg == null) {
            return;
        }

        // timeoutManager 管理,通知应用层
        if (offLineMsg.getCmd().equals(appMessage.getCmd())) {
            Timber.d("收到服务端  [离线消息]");

            if (appMessage.getMsgList() == null ||
                    appMessage.getMsgList().size() == 0) {
                // An empty list with a non-empty describe is ignored: no timeout removal, no
                // dispatch and no forwarding.
                if (StringUtil.isNullOrEmpty(appMessage.getDescribe())) {
                    Timber.d("结束离线流程%s", System.currentTimeMillis());
                    Timber.d("拉取离线消息总数:%s", mCount);
                    //移除超时管理器
                    imsClient.getMsgTimeoutTimerManager().remove(appMessage.getSeq());
                }
            } else {
                mCount = mCount + appMessage.getMsgList().size();
                String lastMsgId = appMessage.getMsgList().get(appMessage.getMsgList().size() - 1).getMsgId();
                offLineMsg.setLastMsgId(lastMsgId);
                // A new 32-character hex seq (a UUID without dashes) makes each page request
                // distinct.
                offLineMsg.setSeq(UUID.randomUUID().toString().replace("-", ""));
                imsClient.sendMsg(offLineMsg, false);
                Timber.d("离线消息部分信息%s", appMessage.toSomeString());
                //1.获取离线消息并且上报
                imsClient.getMsgDispatcher().receivedMsg(appMessage);
            }

        } else if (MessageType.CMD_APNS_CONFIG_7.getType() == appMessage.getCmd()) {
            Timber.d("收到服务端消息[推送参数返回]");
            //1.上报推送参数
            imsClient.getMsgDispatcher().receivedMsg(appMessage);
            //2.移除超时管理器
            imsClient.getMsgTimeoutTimerManager().remove(appMessage.getSeq());
        } else {
            // 向前通道传递数据
            ctx.fireChannelRead(appMessage);
        }
    }
}
