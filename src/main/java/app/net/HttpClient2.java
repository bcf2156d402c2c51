/*
 * Small HTTP helpers built on HttpURLConnection for GET requests with optional query parameters
 * and for form-encoded POST requests. Every request goes through openConnection2, which sets 5000
 * ms connect and read timeouts, and only a 200 status passes checkResponseCode. GET paths either
 * return the raw stream (openStream) or read it fully into a string. Failures reach callers as
 * HttpException2, which wraps the cause and, from openStream, carries the status code or
 * NO_RESPONSE_CODE. buildQuery supplies both the GET query string and the POST body.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * http 客户端，提供get，post
 */
public class HttpClient2 {

    /**
     * Status recorded in HttpException2 when the failure happens before any response code is read,
     * for example when the connection is refused.
     */
    public static final int NO_RESPONSE_CODE = -999;

    /**
     * Returns the given connect timeout unchanged.
     */
    public static int connectTimeout(int timeout) {
        return timeout;
    }

    /**
     * Returns the given read timeout unchanged.
     */
    public static int readTimeout(int timeout) {
        return timeout;
    }

    /**
     * A null map adds nothing to the URL, while a non-null empty map appends a bare "?". The body
     * is read and decoded by StreamUtils.readToString, which also closes the stream.
     */
    public static String getWithParams(String url, Map<String, String> param) throws HttpException2 {

        StringBuilder sb = new StringBuilder();
        try {
            sb.append("" + (param == null ? "" : "?"));
            sb.append("" + (param != null ? buildQuery(param) : ""));
            return StreamUtils.readToString(openStream(url + sb.toString()), "UTF-8");
        } catch (Exception e) {
            // An HttpException2 from openStream is rethrown as is so its statusCode survives.
            // Anything else, such as a RuntimeException from reading, is wrapped in a new one
            // whose statusCode stays 0.
            if(e instanceof HttpException2){
                throw e;
            }
            throw new HttpException2(e);
        }
    }

    public static HttpURLConnection openConnection2(String url) {
        try {
            // openConnection only creates the connection object. The network request is made
            // later, when the response code or a stream is requested.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connectTimeout(5000);
            conn.setConnectTimeout(5000);
            readTimeout(5000);
            conn.setReadTimeout(5000);
            return conn;
        } catch (Exception e) {
            // A malformed URL or an I/O failure here surfaces as an unchecked RuntimeException,
            // which openStream and postForm then wrap in HttpException2.
            throw new RuntimeException(e);
        }
    }

    public static InputStream openStream(String url) throws HttpException2 {
        int tmpStatusCode = NO_RESPONSE_CODE;
        try {
            HttpURLConnection conn = openConnection2(url);
            // getResponseCode sends the request and blocks for the reply, so it is the first point
            // where network errors appear. tmpStatusCode is set only once a status actually
            // arrives.
            tmpStatusCode = conn.getResponseCode();
            checkResponseCode(tmpStatusCode);
            return conn.getInputStream();
        } catch (Exception e) {
            // A non-200 reply still records its real code. For example, a 404 gives statusCode
            // 404, while a timeout before any reply leaves -999. On success, the caller owns the
            // returned stream and must close it.
            HttpException2 e2 = new HttpException2(e);
            e2.statusCode = tmpStatusCode;
            throw e2;
        }

    }

    public static String getString(String url){
        try {
            HttpURLConnection conn = openConnection2(url);
            // A non-200 status throws a RuntimeException that is not an IOException, so it
            // propagates out of this method. Only I/O failures end in the empty-string return.
            checkResponseCode(conn.getResponseCode());
            return readString(conn.getInputStream(), getEncoding());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void checkResponseCode(int responseCode) {
        // Only exactly 200 counts as success, so 201, 204 and every redirect status are rejected
        // as well.
        if (responseCode != 200) {
            throw new RuntimeException("http request exception, response code: " + responseCode);
        }
    }

    /**
     * Checked wrapper for request failures. statusCode is public and mutable, and it defaults to 0
     * unless the thrower sets it.
     */
    public static class HttpException2 extends Exception{
        public int statusCode;
        public HttpException2(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Buffers the whole stream in memory 1024 bytes at a time and decodes it with the given
     * encoding. The stream is left open for the caller to close.
     */
    public static String readString(InputStream in, String encoding) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        try {
            while ((rc = in.read(buff)) != -1) {
                out.write(buff, 0, rc);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new String(out.toByteArray(), encoding);
    }

    public static String getEncoding() {
        return "UTF-8";
    }

    /**
     * Keys are appended as they are, and only values are URL-encoded as UTF-8. For example, {a="x
     * y", b="1"} becomes "a=x+y&b=1", with pairs in the map's iteration order. An empty map yields
     * "".
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        boolean hasParam = false;
        for (Map.Entry<String, String> param : params.entrySet()) {
            try {
                if (hasParam) {
                    query.append("&");
                } else {
                    hasParam = true;
                }

                query.append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return query.toString();
    }

    public static String postForm(Map<String, String> requestParams, String address) throws HttpException2 {
        String data = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        HttpException2 error = null;
        try {
            // The form body is the same string buildQuery produces for GET, sent as UTF-8 bytes.
            String requestData = buildQuery(requestParams);
            byte[] entityData = requestData.getBytes("UTF-8");
            conn = openConnection2(address);
            conn.setDoInput(true);
            // Output must be enabled before getOutputStream is called. The body has to be written
            // and flushed before getResponseCode, which sends the request.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            out = conn.getOutputStream();
            out.write(entityData);
            out.flush();

            checkResponseCode(conn.getResponseCode());
            data = HttpClient2.readString(conn.getInputStream(), getEncoding());

        } catch (Exception e) {
            // The failure is held until cleanup finishes, so the output stream is closed and the
            // connection disconnected before it is thrown. Here statusCode stays at 0.
            error = new HttpException2(e);
        } finally {
            StreamUtils.closeQuietly(out);

            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {

                }

            }
            if (error != null) {
                throw error;
            }

        }
        return data;

    }

}
