/*
 * Stream helpers used by the HTTP code: reading a whole stream into bytes or a string, copying
 * between streams, and closing without throwing. readToString closes its input; copy and readBytes
 * leave both streams to the caller.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Bytes are always decoded as UTF-8. The input stream is closed in finally whether reading
     * succeeds or fails.
     */
    public static String readToString(InputStream in,String charSet){
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer, 0, buffer.length)) != -1) {
                bout.write(buffer, 0, length);
            }
            String msg = new String(bout.toByteArray(), "UTF-8");
            return msg;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }finally {
            closeQuietly(in);
        }
    }

    /**
     * A null stream is ignored, and any exception from close is swallowed.
     */
    public static void closeQuietly(Closeable stream){
        if(stream != null){
            try{
                stream.close();
            }catch (Exception ignored){

            }
        }
    }


    /**
     * Copies until end of stream or until the current thread is interrupted. Thread.interrupted
     * also clears the interrupt flag. The output is flushed once at the end, and neither stream is
     * closed.
     */
    public static void copy(InputStream in,OutputStream out,int size)throws IOException{
        byte[] buffer = new byte[size];
        int rc = 0;
        while ((!Thread.interrupted()) && (rc = in.read(buffer, 0, size)) != -1){
            out.write(buffer, 0, rc);
        }
        out.flush();
    }

    /**
     * Returns null rather than partial data when any read fails.
     */
    public static byte[] readBytes(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        try {
            while ((rc = in.read(buff)) != -1) {
                out.write(buff, 0, rc);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // read failure yields null
        }
        return null;
    }
}
