/*
 * Turns the network result of a link conversion into a TaokeListener call for the task that
 * started it. A non-empty sclick url is logged, traced and passed on. An empty url or a network
 * error passes the task's original url instead. Every path reports CODE_SUCCESS, so listeners
 * cannot tell a converted link from the fallback by code.
 */
package dorriro.taoke.sync;

import android.text.TextUtils;
import android.util.Log;
import sdk.commerce.core.service.biz.taoke.sync.link.TaokeLinkService;
import mtop.network.NetworkResponse;
import mtop.network.NetworkService;

public class TaokeSyncCallback implements NetworkService.ResultCallback {
    public final TaokeSyncTask task;


    public TaokeSyncCallback(TaokeSyncTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int requestCode, NetworkResponse response) {
        String url = TaokeLinkService.extractSclickUrl(response);
        if (!TextUtils.isEmpty(url)) {
            // Only the response headers are logged, and a null response logs an empty string.
            final String logValue = response == null ? "" : response.headers + "";
            Log.i("DorriroAidComponent", "淘客同步打点：转链成功,sclickUrl = " + logValue);
            TaokeTrace.trace("Taoke_Trace");
            TaokeSyncTask syncTask = this.task;
            syncTask.callback.onResult(TaokeListener.CODE_SUCCESS, url);
        } else {
            Log.e("DorriroAidComponent", "淘客同步打点：转链失败");
            // The trace code is the literal prefix 1702 joined to retCode. A null response puts a
            // fixed marker text in both the message and the code.
            TaokeTrace.trace(response == null ? "NetworkResponse_is_null" : response.retMsg, "1702" + (response == null ? "NetworkResponse_is_null" : response.retCode));
            TaokeSyncTask syncTask = this.task;
            // fall back to the original url
            syncTask.callback.onResult(TaokeListener.CODE_SUCCESS, syncTask.url);
        }

    }

    @Override
    public void onError(int requestCode, NetworkResponse response) {
        Log.e("DorriroAidComponent", "网络请求失败::淘客同步打点失败");
        TaokeSyncTask syncTask = this.task;
        // fall back to the original url
        syncTask.callback.onResult(TaokeListener.CODE_SUCCESS, syncTask.url);
    }
}
