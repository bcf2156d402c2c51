/*
 * Tests how a commodity link is converted through TaokeSyncTask and the mtop layer, with
 * NetworkManager's bridge replaced by a gateway that answers every request with a fixed return
 * code and body. convert runs one conversion on the test thread and returns the URL its listener
 * received. noGateway puts a NoopMtopBridge back after each test. The opening tests register
 * resolvers for VIEW intents, so Robolectric reports which link started an activity and whether
 * the web page was used instead.
 */
package com.solsanix.chat.bridges;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.nav.callback.NativeOpenHandler;
import dorriro.taoke.sync.TaokeListener;
import dorriro.taoke.sync.TaokeSyncTask;
import mtop.network.NetworkManager;
import mtop.network.NetworkRequest;
import mtop.network.callback.MtopHelper;
import mtop.network.callback.NoopMtopBridge;
import mtop.network.callback.ResultMtopListener;
import remote.domain.RemoteResponse;
import sdk.commerce.core.service.biz.taoke.sync.link.TaokeLinkService;
import sdk.trade.core.service.base.open.launch.NativeFailMode;
import sdk.trade.core.service.base.open.launch.NativeOpener;
import sdk.trade.core.service.base.taoke.TaokeSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A commodity link is converted to its affiliate link through the mtop layer, or opens as it is. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateLinkTest {
    /**
     * The link every conversion starts from; the listener gets it back unchanged whenever no
     * conversion applies.
     */
    static final String LINK = "https://item.example/detail?id=1";

    @After
    public void noGateway() {
        // NetworkManager is a process-wide singleton, so without this reset a gateway set by
        // gatewayAnswers would still answer in later tests.
        NetworkManager.getInstance().bridge = new NoopMtopBridge();
    }

    static String convert() {
        // A one-element array lets the lambda hand back the URL, since a lambda can only capture
        // effectively final locals.
        String[] opened = new String[1];
        Map<String, Serializable> params = new HashMap<>();
        params.put("url", LINK);
        // The listener requires CODE_SUCCESS even when nothing is converted, so only the returned
        // URL shows whether a conversion happened.
        new TaokeSyncTask(new TaokeLinkService(), params, (code, url) -> {
            assertEquals(TaokeListener.CODE_SUCCESS, code);
            opened[0] = url;
        }, LINK).run();
        return opened[0];
    }

    /** A gateway that answers every request with this return code and body, through the mtop listener. */
    static void gatewayAnswers(String retCode, String body) {
        NetworkManager.getInstance().bridge = new NoopMtopBridge() {
            @Override
            public boolean executeWithResultCallback(ResultCallback callback, NetworkRequest request) {
                // The reply carries the request's api name, the given code and the body as UTF-8
                // bytes, and it reaches the callback through ResultMtopListener.onSuccess.
                RemoteResponse response = new RemoteResponse();
                response.api = request.apiName;
                response.retCode = retCode;
                response.bytedata = body.getBytes(StandardCharsets.UTF_8);
                new ResultMtopListener(new MtopHelper(), callback, request).onSuccess(0, response, null, null);
                return true;
            }
        };
    }

    @Test
    public void withoutAConversionTheLinkItselfOpens() {
        assertEquals(LINK, convert());                      // no gateway in the app

        // An expired-token code with an sclickUrl in the body still yields the original link, so
        // the body's URL is not used under that code.
        gatewayAnswers("FAIL_SYS_TOKEN_EXPIRED", "{\"data\":{\"sclickUrl\":\"https://s.click.example/abc\"}}");
        assertEquals(LINK, convert());
    }

    /** An app on the device that views links like this one. */
    static void appViews(Application app, String link) {
        // The ResolveInfo is registered for a VIEW intent on exactly this URI, so only this link
        // resolves to an activity.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "example.viewer";
        info.activityInfo.name = "example.viewer.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    @Test
    public void theAffiliateLinkOpensInTheShoppingAppElseItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> opened = new ArrayList<>();
        TaokeSession session = new TaokeSession();
        // With the JumpH5 fail mode the handler can fall back to the h5 page, and each open is
        // recorded in the list as success, link and code.
        NativeOpenHandler handler = new NativeOpenHandler(null, session, NativeFailMode.DorriroNativeFailModeJumpH5,
                "https://item.example/h5/1", app, "detail", null, null,
                (success, page, link, code) -> opened.add(success + " " + link + " " + code));
        appViews(app, "https://item.example/h5/1");

        gatewayAnswers("SUCCESS", "{\"data\":{\"sclickUrl\":\"shop://s.click.example/abc\"}}");
        // The converted shop link has no app yet, so the h5 page opens instead and the record is
        // true with code 404.
        new TaokeSyncTask(new TaokeLinkService(), new HashMap(), handler, LINK).run();
        assertEquals("true https://item.example/h5/1 404", opened.get(0));    // no shopping app: its page
        assertEquals("https://item.example/h5/1", shadowOf(app).getNextStartedActivity().getDataString());

        // Once an app views the shop link, the same conversion opens it directly and the record is
        // true with code 0.
        appViews(app, "shop://s.click.example/abc");
        new TaokeSyncTask(new TaokeLinkService(), new HashMap(), handler, LINK).run();
        assertEquals("true shop://s.click.example/abc 0", opened.get(1));
        assertEquals("shop://s.click.example/abc", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoShoppingAppAWebPageOpensOnlyIfTheFailModeSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> opened = new ArrayList<>();
        appViews(app, "https://item.example/h5/1");
        // With fail mode NONE and no app for the shop link, open reports false with 404 and starts
        // nothing, even though the h5 page would resolve.
        NativeOpener.getInstance().open(app, "shop://s.click.example/abc", "https://item.example/h5/1", NativeFailMode.DorriroNativeFailModeNONE,
                "", "detail", null, null, (success, page, link, code) -> opened.add(success + " " + link + " " + code));
        assertEquals("false shop://s.click.example/abc 404", opened.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
