package sdk.trade.core.service.base.open.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import sdk.trade.common.link.callback.ResultCallback;
import sdk.trade.core.service.base.taoke.TaokeParams;

/**
 * Opens a commodity link in the app that takes it (the shopping app); when none does, opens the
 * fail URL (the link's web page) if there is one and the fail mode is not NONE. The callback hears
 * code OPENED or NO_APP.
 */
public class NativeOpener {
    public static final int OPENED = 0;
    public static final int NO_APP = 404;
    public static final NativeOpener INSTANCE = new NativeOpener();

    public static NativeOpener getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String link, String failUrl, NativeFailMode failMode, String backUrl,
                     String pageName, TaokeParams params, Map extras, ResultCallback callback) {
        if (view(context, link)) {
            if (callback != null) callback.forward(true, pageName, link, OPENED);
            return;
        }
        boolean page = failMode != NativeFailMode.DorriroNativeFailModeNONE && !TextUtils.isEmpty(failUrl) && view(context, failUrl);
        if (callback != null) callback.forward(page, pageName, page ? failUrl : link, NO_APP);
    }

    static boolean view(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (TextUtils.isEmpty(url) || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
