/*
 * Fixed table from integer type codes to plug-in interfaces, filled in the constructor;
 * SecurityCore.getPlugin reads it to pick which interface the loader builds. The constructor puts
 * no entry for 4, so getPlugin(4) looks up null.
 */
package security.core;

import java.util.HashMap;

import security.core.config.Config;
import security.core.crypto.Crypto;
import security.core.diagnostic.Diagnostic;
import security.core.encrypt.Encryptor;
import security.core.monitor.Monitor;
import security.core.network.Network2;
import security.core.policy.Policy;
import security.core.report.Reporter;
import security.core.sensor.Sensor2;
import security.core.session.Session;
import security.core.sign.Signer;
import security.core.status.Status;
import security.core.storage.Storage;
import security.core.transport.RequestTransport;
import security.core.update.Updater;
import security.core.verify.Verifier;

/**
 * @说明： 插件映射管理
 */
public class ServiceRegistry extends HashMap<Integer, Class> {
    /**
     * Set from this while SecurityCore's field initializer runs, so at that point the core's
     * constructor body has not yet assigned factory.
     */
    public final SecurityCore core;

    public ServiceRegistry(SecurityCore core) {
        super();
        this.core = core;
        put(1, RequestTransport.class);

        put(2, Storage.class);

        put(3, Signer.class);
        put(5, Reporter.class);
        put(6, Crypto.class);
        put(7, Config.class);
        put(8, Status.class);

        put(9, Updater.class);
        put(10, Network2.class);
        put(11, Diagnostic.class);

        put(12, Monitor.class);

        put(13, Encryptor.class);

        put(14, Sensor2.class);

        put(15, Policy.class);

        put(16, Session.class);

        put(17, Verifier.class);
    }
}
