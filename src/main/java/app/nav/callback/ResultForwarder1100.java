/*
 * Bridges a ResultCallback to NavHost.dispatch with a fixed value of 1100. The constructor stores
 * the host, request, URL, listener, context, config and navigator unchanged. forward relays them
 * with the incoming success flag, link and code, so it differs from ResultForwarder1000 only in
 * that constant.
 */
package app.nav.callback;

import sdk.trade.common.link.callback.ResultCallback;
import sdk.trade.core.biz.page.model.request.NavRequest;
import sdk.trade.core.biz.page.nav.NavListener;
import sdk.trade.core.biz.page.nav.route.Navigator;
import sdk.trade.core.service.base.process.task.request.TaokeRequest;
import sdk.trade.core.service.base.taoke.TaokeContext;

public class ResultForwarder1100 implements ResultCallback {
    public final NavHost host;
    public final NavRequest request;
    public final String url;
    public final NavListener listener;
    public final TaokeContext session;
    public final TaokeRequest config;
    public final Navigator navigator;

    public ResultForwarder1100(NavHost host, NavRequest request, String url,
                               NavListener listener, TaokeContext session,
                               TaokeRequest config, Navigator navigator) {
        this.host = host;
        this.request = request;
        this.url = url;
        this.listener = listener;
        this.session = session;
        this.config = config;
        this.navigator = navigator;
    }

    @Override
    public void forward(boolean success, String payload, String link, int code) {
        // The payload is ignored here. Only success, link and code vary from call to call; every
        // other dispatch argument is fixed when the object is built.
        NavHost.dispatch(host, success, request, url, listener, session, config, link, 1100, code, navigator);
    }
}
