package com.solsanix.chat.p9;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import dorriro.taoke.sync.TaokeListener;
import dorriro.taoke.sync.TaokeSyncTask;
import mtop.network.NetworkManager;
import mtop.network.NetworkRequest;
import mtop.network.callback.MtopHelper;
import mtop.network.callback.NoopMtopBridge;
import mtop.network.callback.ResultMtopListener;
import remote.domain.RemoteResponse;
import sdk.commerce.core.service.biz.taoke.sync.link.TaokeLinkService;

import static org.junit.Assert.assertEquals;

/** Job 7: a commodity link is converted to its affiliate link through the mtop layer, or opens as it is. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateLinkTest {
    static final String LINK = "https://item.example/detail?id=1";

    @After
    public void noGateway() {
        NetworkManager.getInstance().bridge = new NoopMtopBridge();
    }

    static String convert() {
        String[] opened = new String[1];
        Map<String, Serializable> params = new HashMap<>();
        params.put("url", LINK);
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
    public void aConvertedLinkOpensItsClickUrlElseTheLinkItself() {
        assertEquals(LINK, convert());                      // no gateway in the app

        gatewayAnswers("SUCCESS", "{\"data\":{\"sclickUrl\":\"https://s.click.example/abc\"}}");
        assertEquals("https://s.click.example/abc", convert());

        gatewayAnswers("FAIL_SYS_TOKEN_EXPIRED", "{\"data\":{\"sclickUrl\":\"https://s.click.example/abc\"}}");
        assertEquals(LINK, convert());
    }
}
