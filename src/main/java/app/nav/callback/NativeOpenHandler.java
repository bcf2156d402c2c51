/*
 * Receives the outcome of a link lookup and opens the target page through the shared NativeOpener
 * singleton, using state captured at construction. The constructor stores each argument as given.
 * onResult then takes a back URL from the session, picks a fallback URL from the fail mode, and
 * chooses between the returned native link and the H5 URL.
 */
package app.nav.callback;

import android.content.Context;
import android.text.TextUtils;

import sdk.trade.common.link.callback.ResultCallback;
import sdk.trade.core.service.base.open.launch.NativeFailMode;
import sdk.trade.core.service.base.open.launch.NativeOpener;
import dorriro.taoke.sync.TaokeListener;
import sdk.trade.core.service.base.taoke.TaokeParams;
import sdk.trade.core.service.base.taoke.TaokeSession;
import android.util.Log;

import java.util.Map;

public class NativeOpenHandler implements TaokeListener {
    public final NavHost owner;
    public final TaokeSession session;
    public final NativeFailMode failMode;
    public final String h5Url;
    public final Context context;
    public final String pageName;
    public final TaokeParams params;
    public final Map extras;
    public final ResultCallback fallback;

    public NativeOpenHandler(NavHost owner, TaokeSession session,
                             NativeFailMode failMode, String h5Url,
                             Context context, String pageName,
                             TaokeParams params, Map extras,
                             ResultCallback fallback) {
        this.owner = owner;
        this.session = session;
        this.failMode = failMode;
        this.h5Url = h5Url;
        this.context = context;
        this.pageName = pageName;
        this.params = params;
        this.extras = extras;
        this.fallback = fallback;
    }

    @Override
    public void onResult(int code, String nativeLink) {
        // backUrl starts empty and is replaced only by a non-empty session value. A null session,
        // or a null or empty getBackUrl(), leaves it as an empty string, which keeps the concat
        // argument below non-null.
        String backUrl = "";
        if (session != null) {
            if (!TextUtils.isEmpty(session.getBackUrl())) {
                backUrl = session.getBackUrl();
            }
        }
        Log.d("NativeHandler", "native打开backUrl = ".concat(backUrl));
        // The H5 page is only used as fallback when the fail mode says so
        String failUrl = "";
        if (failMode.equals(NativeFailMode.DorriroNativeFailModeJumpH5)) {
            failUrl = h5Url;
        }
        // The code argument is never consulted; only nativeLink decides the target. A non-empty
        // link is opened as is. A null or empty one falls through to open h5Url itself, with the
        // same failUrl, failMode, backUrl and callback.
        if (!TextUtils.isEmpty(nativeLink)) {
            NativeOpener.getInstance().open(context, nativeLink, failUrl, failMode, backUrl, pageName, params, extras, fallback);
            return;
        }
        NativeOpener.getInstance().open(context, h5Url, failUrl, failMode, backUrl, pageName, params, extras, fallback);
    }
}
