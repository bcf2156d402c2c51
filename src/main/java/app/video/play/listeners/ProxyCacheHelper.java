package app.video.play.listeners;

import android.content.Context;

import i.l.a.j_2;
import i.l.a.z_2;

import java.io.File;

public class ProxyCacheHelper {
    public static j_2 proxy;
    public static boolean isReady(Context context) {
        j_2 httpProxyCacheServer = getProxy(context);
        return z_2.a(httpProxyCacheServer.a());
    }

    public static j_2 getProxy(Context context) {
        // Created on first use and reused afterwards; once it exists, the context passed to later
        // calls is ignored.
        return proxy == null ? (proxy = createProxy(context)) : proxy;
    }

    public static j_2 createProxy(Context context) {
        // The L suffix keeps the size arithmetic in long: 512 * 1024 * 1024 = 536,870,912 bytes.
        return new j_2.a_2(context)
                .a(512 * 1024 * 1024L) // 最大缓存 512MB
                .a();
    }

    public static boolean isFullyCached(Context context, String playingUrl) {
        j_2 httpProxyCacheServer = getProxy(context);
        File cacheFile = httpProxyCacheServer.c(playingUrl);
        File tempFile = httpProxyCacheServer.a(playingUrl);
        return z_2.a(cacheFile.getAbsolutePath()) && z_2.a(tempFile.getAbsolutePath());
    }
}
