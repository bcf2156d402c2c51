/*
 * Writes a Coder in the frame layout Decoder reads: header int, length int, then content bytes.
 */
package com.solsanix.th_im_lib.decode;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class Encoder extends MessageToByteEncoder<Coder> {
    @Override
    public void encode(ChannelHandlerContext channelHandlerContext, Coder coderContent, ByteBuf byteBuf) throws Exception {
        //写入头部标识、内容长度和内容
        byteBuf.writeInt(coderContent.getHead_data());
        // Length comes from getContentLength, not the array size; Decoder reads exactly that many
        // payload bytes.
        byteBuf.writeInt(coderContent.getContentLength());
        byteBuf.writeBytes(coderContent.getContent());
    }
}
