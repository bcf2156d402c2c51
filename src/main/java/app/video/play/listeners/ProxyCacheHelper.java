/*
 * Keeps one lazily created HTTP proxy cache server for video playback, with a 512 MB size limit.
 * It also answers whether the cache root exists and whether a URL is completely stored on disk.
 */
package app.video.play.listeners;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class ProxyCacheHelper {
    /**
     * Shared by all callers: the first getProxy call builds it with that caller's context, and
     * later calls reuse it.
     */
    public static HttpProxyCacheServer proxy;
    public static boolean isReady(Context context) {
        HttpProxyCacheServer httpProxyCacheServer = getProxy(context);
        return httpProxyCacheServer.getCacheRoot().exists();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = createProxy(context)) : proxy;
    }

    public static HttpProxyCacheServer createProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512 * 1024 * 1024L) // 最大缓存 512MB
                .build();
    }

    /**
     * A URL counts as fully cached only when the final cache file exists and no temporary file is
     * left; a leftover temporary file means the download has not completed.
     */
    public static boolean isFullyCached(Context context, String playingUrl) {
        HttpProxyCacheServer httpProxyCacheServer = getProxy(context);
        File cacheFile = httpProxyCacheServer.getCacheFile(playingUrl);
        File tempFile = httpProxyCacheServer.getTempCacheFile(playingUrl);
        return cacheFile.exists() && !tempFile.exists();
    }
}
