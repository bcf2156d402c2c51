/*
 * Drives SmartLinkConfigResponseHandler with hand-built ConfigResponse objects and checks what it
 * leaves in SmartLinkManager's static request and in Storage's preferences. The manager's statics
 * are reset first, so no earlier test's state leaks in. The MobLinkBridge test reads its results
 * without waiting, so its listener must be called before requestMobId returns.
 */
package com.solsanix.chat.bridges;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cyvevia.MobLinkBridge;
import app.linkpartner.sdk.smartlink.model.ConfigRequest;
import app.linkpartner.sdk.smartlink.model.ConfigResponse;
import app.linkpartner.sdk.smartlink.util.Storage;
import smartlink.config.SmartLinkConfigResponseHandler;
import smartlink.config.SmartLinkManager;
import smartlink.constants.ConfigKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Deep links get their short id; a fetched smart-link configuration is kept and applied, an unchanged one left alone. */
@RunWith(RobolectricTestRunner.class)
public class SmartLinkTest {

    static ConfigResponse response(String tag, String data) {
        ConfigResponse r = new ConfigResponse();
        r.tag = tag;
        r.data = data;
        return r;
    }

    @Test
    public void aNewConfigurationIsKeptAndAppliedAnUnchangedOneIgnored() {
        // Fresh response and request objects, so the handler's comparison starts from an empty
        // configuration.
        SmartLinkManager.linkResponse = new ConfigResponse();
        SmartLinkManager.defaultRequest = new ConfigRequest();
        SmartLinkConfigResponseHandler handler = new SmartLinkConfigResponseHandler();

        handler.onResponse(response("v2", "links-2"));
        // The new response's data, not its tag, becomes the default request's tag, and both the
        // tag and the data are stored.
        assertEquals("links-2", SmartLinkManager.defaultRequest.tag);
        assertTrue(Storage.preferences().getString(ConfigKeys.KEY_SMART_LINK_DATA, "").contains("v2"));
        assertTrue(Storage.preferences().getString(ConfigKeys.KEY_ALSL, "").contains("links-2"));

        // The handler decides by tag, so the same tag with new data leaves the request as it was.
        handler.onResponse(response("v2", "links-3"));     // same version: nothing changed
        assertEquals("links-2", SmartLinkManager.defaultRequest.tag);
        // A null response is tolerated and still records the request time.
        handler.onResponse(null);
        assertTrue(Storage.preferences().contains(ConfigKeys.KEY_LAST_SMART_LINK_REQUEST_TIME));
    }

    @Test
    public void aDeepLinkToAPlaceGetsItsIdALinkWithoutOneFails() {
        List<String> heard = new ArrayList<>();
        MobLinkBridge.MobLinkListener listener = new MobLinkBridge.MobLinkListener() {
            @Override
            public void onError(Throwable error) {
                heard.add("error");
            }

            @Override
            public void onResult(String mobId) {
                heard.add(mobId);
            }
        };
        assertTrue(MobLinkBridge.requestMobId("/moment/detail", "https://app.example/m/1", new HashMap<>(), listener));
        // A null path is refused through onError, yet requestMobId still returns true, so its
        // return value does not signal success.
        assertTrue(MobLinkBridge.requestMobId(null, "https://app.example/m/1", new HashMap<>(), listener));
        // The id returned for a link with a path is eight characters long.
        assertEquals(8, heard.get(0).length());
        assertEquals("error", heard.get(1));
    }
}
