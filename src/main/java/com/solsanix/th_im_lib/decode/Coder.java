/*
 * A plain frame holder: the constructor stores the length and the content as given and does not
 * check that contentLength equals content.length. head_data always starts at HEAD_DATA.
 */
package com.solsanix.th_im_lib.decode;

/**
 * One frame of the long connection: head mark 118, the content length, then the content (UTF-8
 * JSON of an AppMessage).
 */
public class Coder {
    public static final int HEAD_DATA = 118;

    public int head_data = HEAD_DATA;
    public int contentLength;
    /**
     * Holds the array itself, not a copy, so later changes to it show through getContent.
     */
    public byte[] content;

    public Coder(int contentLength, byte[] content) {
        this.contentLength = contentLength;
        this.content = content;
    }

    public int getHead_data() {
        return head_data;
    }

    public int getContentLength() {
        return contentLength;
    }

    public byte[] getContent() {
        return content;
    }
}
