/*
 * Builds the pipeline for each new client channel: an idle-state handler, then the frame decoder
 * and encoder, then five inbound handlers that each pick out one kind of server reply and pass the
 * rest on. Order matters here. LoginAuthRespHandler is the only one that turns the decoded Coder
 * into an AppMessage, so every handler after it casts its input to AppMessage.
 */
package com.solsanix.th_im_lib.netty;

import com.solsanix.th_im_lib.decode.Decoder;
import com.solsanix.th_im_lib.decode.Encoder;
import com.solsanix.th_im_lib.resphandler.HeartbeatRespHandler;
import com.solsanix.th_im_lib.resphandler.LoginAuthRespHandler;
import com.solsanix.th_im_lib.resphandler.OffLineRespHandler;
import com.solsanix.th_im_lib.resphandler.SessionRespHandler;
import com.solsanix.th_im_lib.resphandler.TCPReadHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.timeout.IdleStateHandler;

import timber.log.Timber;

public class TCPChannelInitializerHandler extends ChannelInitializer<Channel> {
    /**
     * Shared client handed to every handler, so each can send, dispatch and clear timeouts.
     */
    public NettyTcpClient imsClient;

    public TCPChannelInitializerHandler(NettyTcpClient
                                                imsClient) {
        this.imsClient = imsClient;
    }

    /*
    initChannel() 是一个模板方法，Netty 保证其执行一次且只执行一次，其作用就是初始化 ChannelPipeline 并安装用户的自定义 Handler。
    */
    @Override
    public void initChannel(Channel ch) throws Exception {
        // 客户端自己的初始化
        Timber.d("initChannel 初始化");
        ChannelPipeline pipeline = ch.pipeline();

        // 标识心跳（写空闲检测）
        pipeline.addLast(new IdleStateHandler(0, 240 * 1000, 0));

        // 添加自定义解码器流水线
        pipeline.addLast(new Decoder()).addLast(new Encoder());

        // 添加自定义处理器流水线
        // 登录握手响应处理器
        pipeline.addLast(LoginAuthRespHandler.class.getSimpleName(), new LoginAuthRespHandler(imsClient));
        // 心跳检测处理器
        pipeline.addLast(HeartbeatRespHandler.class.getSimpleName(), new HeartbeatRespHandler(imsClient));
        //获取离线消息
        pipeline.addLast(OffLineRespHandler.class.getSimpleName(), new OffLineRespHandler(imsClient));
        //获取回话详细信息
        pipeline.addLast(SessionRespHandler.class.getSimpleName(), new SessionRespHandler(imsClient));
        // tcp服务端消息接收处理器
        pipeline.addLast(TCPReadHandler.class.getSimpleName(), new TCPReadHandler(imsClient));
    }
}
