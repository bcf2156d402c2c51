/*
 * Exercises the security client classes under Robolectric with the application context: a storage
 * round trip, a cipher round trip keyed by name, repeatable request signing, and the error codes
 * ClientException carries when decryption, configuration, plug-in creation or core lookup fails.
 * Two tests change static state of SecurityCore, its plugin map and its singleton, and restore it
 * in finally blocks so the other tests in the same process see the normal setup.
 */
package com.solsanix.chat.bridges;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import security.client.ClientException;
import security.client.RequestClient;
import security.client.SecureCipher;
import security.client.SecurityUtil;
import security.client.StatusClient;
import security.client.StorageClient;
import security.core.SecurityCore;
import security.core.sign.Signer;
import security.core.storage.Storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The security client's storage, encryption and signed requests, and its error codes. */
@RunWith(RobolectricTestRunner.class)
public class SecurityClientTest {
    /**
     * One application context shared by every client built here; the clients themselves are made
     * fresh in each test.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void storesEncryptsAndSignsWithTheDevicesKey() throws Exception {
        StorageClient storage = new StorageClient(app);
        // A successful write is expected to return 1; the read straight after must give the same
        // value, and after removeString the read gives null rather than throwing.
        assertEquals(1, storage.putString2("card", "6222 0000"));
        assertEquals("6222 0000", storage.getString2("card"));
        storage.removeString("card");
        assertNull(storage.getString2("card"));
        assertTrue(new StatusClient(app).isActive());

        SecureCipher cipher = new SecureCipher(app);
        // The sealed text must differ from the plain text yet decrypt back with the same key name
        // k1; the second test reuses this to show that k2 fails.
        String sealed = cipher.encryptWithKey("hello", "k1");
        assertNotEquals("hello", sealed);
        assertEquals("hello", cipher.decryptWithKey(sealed, "k1"));

        RequestClient requests = new RequestClient(app);
        // Signing must be repeatable: the same body and action twice give the same string, while
        // the extended variant or a changed body gives a different one.
        String signed = requests.sendRequest("{\"a\":1}", "login");
        assertEquals(signed, requests.sendRequest("{\"a\":1}", "login"));
        assertNotEquals(signed, requests.sendExtendedRequest("{\"a\":1}", "login"));
        assertNotEquals(signed, requests.sendRequest("{\"a\":2}", "login"));
    }

    @Test
    public void failuresReachTheCallerWithTheirCode() throws Exception {
        String sealed = new SecureCipher(app).encryptWithKey("hello", "k1");
        try {
            new SecureCipher(app).decryptWithKey(sealed, "k2");
            fail("decrypted with another key");
        } catch (ClientException expected) {
            // Only a positive code is required here, not a specific one.
            assertTrue(expected.getErrorCode() > 0);
        }
        try {
            SecurityUtil.putConfig("region", null);
            fail("a key without a value was taken");
        } catch (ClientException expected) {
            assertEquals(118, expected.getErrorCode());
        }
        // A null key with a null value is accepted and returns true, unlike the named key with a
        // null value just above.
        assertTrue(SecurityUtil.putConfig(null, null));
    }

    @Test
    public void aStoragePluginThatCannotBeMadeGivesACode() throws Exception {
        SecurityCore core = SecurityCore.getInstance(app);
        core.pluginMap.put(2, Signer.class); // no plug-in implements it, so getStorage is null
        try {
            new StorageClient(app).putString2("card", "6222 0000");
            fail("stored without a storage plug-in");
        } catch (ClientException expected) {
            assertEquals(1199, expected.getErrorCode());
        } finally {
            // Puts Storage back under slot 2 even when the assertion fails, since the core is a
            // singleton the other tests share.
            core.pluginMap.put(2, Storage.class);
        }
    }

    @Test
    public void aClientWithoutAContextGivesACodeWhileNoCoreExists() throws Exception {
        // Keeps the singleton so the finally block can restore it; with no instance and a null
        // context the client has no core to reach.
        SecurityCore made = SecurityCore.instance;
        SecurityCore.instance = null;   // as at the app's start
        try {
            new StorageClient(null).getString2("card");
            fail("read without a core");
        } catch (ClientException expected) {
            assertEquals(1199, expected.getErrorCode());
        } finally {
            SecurityCore.instance = made;
        }
    }
}
