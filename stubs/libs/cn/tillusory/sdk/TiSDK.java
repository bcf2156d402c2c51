// Stand-in for Tillusory's TiSDK (cn.tillusory, a vendor AAR no registry serves): the entry of a
// beauty/sticker render engine, which is not rebuilt. Only the members the tree calls, under the
// shrunk names it calls them by: a() the SDK, a(sdk) its init status, b(sdk) the observable that
// tells of new resources, c(sdk) the main-thread handler, c() / d(sdk) and b() the context.
package cn.tillusory.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.tillusory.sdk.bean.InitStatus;

public class TiSDK {
    public interface TiInitCallback {
        void finish(InitStatus status);
    }

    /** Observers are told each time notifyObservers is called. */
    public static class Changes extends java.util.Observable {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    }

    static TiSDK instance;
    final InitStatus status = new InitStatus();
    final Changes changes = new Changes();
    final Handler handler = new Handler(Looper.getMainLooper());
    Context context;

    public static synchronized TiSDK a() {
        if (instance == null) instance = new TiSDK();
        return instance;
    }

    public static InitStatus a(TiSDK sdk) {
        return sdk.status;
    }

    public static Changes b(TiSDK sdk) {
        return sdk.changes;
    }

    public static Handler c(TiSDK sdk) {
        return sdk.handler;
    }

    public static TiSDK c() {
        return a();
    }

    public static Context d(TiSDK sdk) {
        return sdk.context;
    }

    public Context b() {
        return context;
    }
}
