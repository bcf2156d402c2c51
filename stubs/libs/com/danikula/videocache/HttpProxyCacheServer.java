// Stand-in for AndroidVideoCache (com.danikula.videocache): a caching HTTP proxy on the loopback
// address. A player (or preloader) asks the proxy for a url; the proxy fetches it from its origin,
// streams it on and writes it into a cache file (a temp file until the whole body is in), and serves
// later requests, ranges included, from the cache. Completed files beyond maxCacheSize are dropped,
// the least recently used first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");
    private final File cacheRoot;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        executor.submit(this::acceptLoop);
    }

    /** The proxy's url for url, or the cache file's when the whole video is cached. */
    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        // This stub always hands out the proxy url and falls back to url only if encoding fails.
        // AndroidVideoCache first pings its proxy and returns the original url when the proxy does
        // not answer.
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, name(url));
    }

    /** Where url's body is written while it is still coming in. */
    public File getTempCacheFile(String url) {
        return new File(cacheRoot, name(url) + ".download");
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            // Here the extension comes from the last path segment, so a query string does not hide
            // it. AndroidVideoCache's default name generator looks for the extension after the
            // last dot of the whole url, so a url ending in a query gets the bare MD5 name.
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return dot < 0 || path.length() - dot > 5 ? name.toString() : name + path.substring(dot);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                executor.submit(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            long offset = 0;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                Matcher m = RANGE.matcher(line);
                if (m.find()) offset = Long.parseLong(m.group(1));
            }
            String[] parts = requestLine.split(" ");
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = s.getOutputStream();
            File cached = getCacheFile(url);
            if (cached.exists()) {
                serveFile(cached, offset, out);
            } else {
                serveOrigin(url, offset, out);
            }
        } catch (IOException ignored) {
        }
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String type) throws IOException {
        StringBuilder head = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) head.append("Content-Length: ").append(total - offset).append("\r\n");
        if (offset > 0 && total >= 0) head.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
        if (type != null) head.append("Content-Type: ").append(type).append("\r\n");
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(File file, long offset, OutputStream out) throws IOException {
        file.setLastModified(System.currentTimeMillis());
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            writeHeaders(out, offset, in.length(), null);
            in.seek(offset);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }

    /** Streams the origin's body on; a body read from its start is kept in the cache. */
    private void serveOrigin(String url, long offset, OutputStream out) throws IOException {
        // Every request opens its own origin connection, a ranged request is never written to the
        // cache, and an unfinished temp file is deleted rather than resumed. AndroidVideoCache
        // shares one download among the clients of a url and keeps a partial .download file to
        // continue from later.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
        long length = connection.getContentLengthLong();
        long total = length < 0 ? -1 : offset > 0 && connection.getResponseCode() == 206 ? offset + length : length;
        writeHeaders(out, offset > 0 && connection.getResponseCode() == 206 ? offset : 0, total, connection.getContentType());
        File temp = getTempCacheFile(url);
        boolean keep = offset == 0;
        long written = 0;
        try (InputStream in = connection.getInputStream();
             OutputStream file = keep ? new FileOutputStream(temp) : null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (file != null) file.write(buffer, 0, n);
                written += n;
                try {
                    out.write(buffer, 0, n);
                } catch (IOException clientGone) {
                    keep = false;
                    break;
                }
            }
        } finally {
            connection.disconnect();
        }
        if (keep && (total < 0 || written == total) && temp.renameTo(getCacheFile(url))) {
            trim();
        } else {
            temp.delete();
        }
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long size = 0;
        for (File file : files) {
            size += file.length();
            if (size > maxCacheSize) file.delete();
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512 * 1024 * 1024L;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
