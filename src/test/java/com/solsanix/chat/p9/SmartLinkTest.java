package com.solsanix.chat.p9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.linkpartner.sdk.smartlink.model.ConfigRequest;
import app.linkpartner.sdk.smartlink.model.ConfigResponse;
import app.linkpartner.sdk.smartlink.util.Storage;
import smartlink.config.SmartLinkConfigResponseHandler;
import smartlink.config.SmartLinkManager;
import smartlink.constants.ConfigKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: a fetched smart-link configuration is kept and applied; an unchanged one is left alone. */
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
        SmartLinkManager.linkResponse = new ConfigResponse();
        SmartLinkManager.defaultRequest = new ConfigRequest();
        SmartLinkConfigResponseHandler handler = new SmartLinkConfigResponseHandler();

        handler.onResponse(response("v2", "links-2"));
        assertEquals("links-2", SmartLinkManager.defaultRequest.tag);
        assertTrue(Storage.preferences().getString(ConfigKeys.KEY_SMART_LINK_DATA, "").contains("v2"));
        assertTrue(Storage.preferences().getString(ConfigKeys.KEY_ALSL, "").contains("links-2"));

        handler.onResponse(response("v2", "links-3"));     // same version: nothing changed
        assertEquals("links-2", SmartLinkManager.defaultRequest.tag);
        handler.onResponse(null);
        assertTrue(Storage.preferences().contains(ConfigKeys.KEY_LAST_SMART_LINK_REQUEST_TIME));
    }
}
