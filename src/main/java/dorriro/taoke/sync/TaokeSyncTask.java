/*
 * Runnable that starts one link conversion: run passes the service a copy of the parameters and a
 * TaokeSyncCallback bound to this task.
 */
package dorriro.taoke.sync;

import java.util.HashMap;
import java.util.Map;
import sdk.commerce.core.service.biz.taoke.sync.link.TaokeLinkService;

public final class TaokeSyncTask implements Runnable {
    public final TaokeLinkService service;
    public final Map params;
    public final TaokeListener callback;
    public final String url;

    public TaokeSyncTask(TaokeLinkService service, Map params, TaokeListener callback, String url) {
        this.service = service;
        this.params = params;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // A fresh HashMap is passed, so the service never holds the task's own params map.
        this.service.convertLink(new HashMap(this.params), new TaokeSyncCallback(this));
    }


}
