/*
 * Splits the incoming byte stream into frames: a 4-byte header int that must be 118, a 4-byte
 * payload length, then the payload, which becomes a Coder; bytes before a valid header are dropped
 * one at a time.
 */
package com.solsanix.th_im_lib.decode;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class Decoder extends ByteToMessageDecoder {

    /**
     * Header int plus length int; with fewer readable bytes than this, no frame can start.
     */
    public final int BASE_LENGTH = 1 * 8; //最基本的

    @Override
    public void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> list) throws Exception {

        if (byteBuf.readableBytes() >= BASE_LENGTH) {
            //头部标识 + 主体长度
            for (; ; ) {
                int beginReaderIndex = byteBuf.readerIndex();
                byteBuf.markReaderIndex();

                // 118 为包头标识
                if (byteBuf.readInt() == 118) {
                    int length = byteBuf.readInt();
                    // A negative length is treated like a bad header: skip one byte from the mark
                    // and rescan.
                    if (length < 0) {
                        byteBuf.resetReaderIndex();
                        byteBuf.readByte();
                    } else if (byteBuf.readableBytes() < length) {
                        // Too few payload bytes so far (e.g. length 10 with 6 readable): rewind to
                        // before the header so a later call rereads the whole frame.
                        byteBuf.readerIndex(beginReaderIndex);
                        return;
                    } else {
                        byte[] bytes = new byte[length];
                        byteBuf.readBytes(bytes);
                        Coder coder = new Coder(bytes.length, bytes);
                        list.add(coder);
                        return;
                    }
                } else {
                    byteBuf.resetReaderIndex();
                    byteBuf.readByte();
                }
                // Stop scanning once the rest can't hold a header.
                if (byteBuf.readableBytes() < BASE_LENGTH) {
                    break;
                }
            }


        }

    }
}
