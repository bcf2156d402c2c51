/*
 * Central process-wide holder of the plug-in loader context. A double-checked singleton is created
 * only once the provider reports version 0, and each getter then asks the loader for a plug-in by
 * integer code through ServiceRegistry. A separate static JSON object collects configuration pairs
 * under its own lock. The getters throw nothing and return null when a plug-in cannot be made;
 * some first print a CoreException whose code the client classes reuse when they throw.
 */
package security.core;

import android.content.Context;

import plugin.loader.PluginContext;

import security.core.config.Config;
import security.core.crypto.Crypto;
import security.core.diagnostic.Diagnostic;
import security.core.encrypt.Encryptor;
import security.core.monitor.Monitor;
import security.core.network.Network2;
import security.core.policy.Policy;
import security.core.provider.DefaultProvider;
import security.core.provider.DeviceInfo;
import security.core.provider.Provider;
import security.core.report.Reporter;
import security.core.sensor.Sensor2;
import security.core.session.Session;
import security.core.sign.Signer;
import security.core.status.Status;
import security.core.storage.Storage;
import security.core.transport.RequestTransport;
import security.core.update.Updater;
import security.core.verify.Verifier;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @说明：核心服务
 */
public class SecurityCore {

    /**
     * Maps integer type codes to plug-in interfaces, and getPlugin looks codes up here, so an
     * unknown code passes null to the loader.
     */
    public final Map<Integer, Class> pluginMap = new ServiceRegistry(this);
    public PluginContext factory;


    public SecurityCore(PluginContext pluginContext) {
        factory = pluginContext;
    }

    /**
     * Volatile so that the unsynchronized first null check in getInstanceWithProvider sees a fully
     * published instance.
     */
    public static volatile SecurityCore instance;
    public static volatile Provider provider;
    public static final Object providerLock = new Object();
    public static JSONObject config = null;
    public static Object configLock = new Object();

    public static SecurityCore getInstance(Context context)
            throws CoreException {
        return getInstanceWithProvider(context, null);
    }

    /**
     * Returns null without creating anything when context is null and no instance exists yet; once
     * an instance exists, the context is ignored. For example, if the provider's getVersion
     * returns 2, instance stays null, each call returns null, and the check is retried on the next
     * call.
     */
    public static SecurityCore getInstanceWithProvider(Context context, String providerName) throws CoreException {
        if (instance == null) {
            synchronized (SecurityCore.class) {
                if (context == null) {
                    return null;
                }
                if (instance == null) {
                    // 提供者返回0时才创建实例
                    if (getProvider(providerName).getVersion(context) == 0) {
                        // getProvider constructs a DefaultProvider, which this cast relies on.
                        instance = new SecurityCore(((DefaultProvider) getProvider(providerName)).getPluginContext());
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Builds the provider once; the name passed on that first call sticks, and later names are
     * ignored.
     */
    public static Provider getProvider(String providerName) {
        if (provider == null) {
            synchronized (providerLock) {
                if (provider == null) {
                    provider = new DefaultProvider(providerName);
                }
            }
        }
        return provider;
    }

    /**
     * Both null clears all settings; both non-null adds or overwrites one entry, creating the
     * object on first use; exactly one null throws 118. For example, putConfig("a","1") then
     * putConfig("a","2") leaves {"a":"2"}. A JSONException from put becomes code 119 with its
     * message.
     */
    public static boolean putConfig(String key, String value) throws CoreException {
        try {
            synchronized (configLock) {
                if (key == null && value == null) {
                    config = null;
                } else if (key != null && value != null) {
                    if (config == null) {
                        config = (new JSONObject());
                    }
                    config.put(key, value);
                } else {
                    throw new CoreException(118);
                }

                return true;
            }
        } catch (JSONException e) {
            throw new CoreException(e.getMessage(), 119);
        }

    }

    /**
     * Throws NullPointerException if nothing has been put yet or the config was cleared.
     */
    public static String getConfigString() {
        synchronized (configLock) {
            return config.toString();
        }
    }

    public static Provider getDefaultProvider() {
        return getProvider(null);
    }

    public PluginContext getFactory() {
        return this.factory;
    }

    /**
     * 获取加解密对象
     */
    public Encryptor getEncryptor() {
        // Each call asks the loader again through getPlugin. A null result only prints code 1098,
        // which callers such as RequestClient turn into a thrown error.
        Encryptor encryptor = (Encryptor) getPlugin(13);
        if (encryptor == null) {
            new CoreException(1098).printStackTrace();
        }
        return encryptor;
    }

    /**
     * 获取数据上报对象
     */
    public Reporter getReporter() {
        Reporter reporter = (Reporter) getPlugin(5);
        return reporter;
    }

    /**
     * 获取配置服务对象
     */
    public Config getConfigPlugin() {
        Config config = (Config) getPlugin(7);
        return config;
    }

    /**
     * 获取存储服务对象
     */
    public Storage getStorage() {
        Storage plugin = (Storage) getPlugin(2);
        return plugin;
    }

    /**
     * 获取传感器服务对象
     */
    public Sensor2 getSensor() {
        Sensor2 sensor2 = (Sensor2) getPlugin(14);
        if (sensor2 == null) {
            new CoreException(1398).printStackTrace();
        }
        return sensor2;
    }

    /**
     * 获取规则服务对象
     */
    public Policy getPolicy() {
        Policy policy = (Policy) getPlugin(15);
        if (policy == null) {
            new CoreException(1299).printStackTrace();
        }
        return policy;
    }

    /**
     * 获取网络服务对象
     */
    public Network2 getNetwork() {
        Network2 network = (Network2) getPlugin(10);
        return network;
    }

    public Monitor getMonitor() {
        Monitor monitor = (Monitor) getPlugin(12);
        return monitor;
    }

    /**
     * Delegates to DeviceInfo and does not consult the plug-in loader.
     */
    public String getDeviceInfo() {
        return DeviceInfo.getId();
    }


    public Session getSession() {
        Session session = (Session) getPlugin(16);
        if (session == null) {
            new CoreException(1699).printStackTrace();
        }
        return session;
    }


    public RequestTransport getTransport() {
        RequestTransport transport = (RequestTransport) getPlugin(1);
        return transport;
    }


    public Verifier getVerifier() {
        Verifier verifier = (Verifier) getPlugin(17);
        if (verifier == null) {
            new CoreException(1498).printStackTrace();
        }
        return verifier;
    }


    public Status getStatus() {
        Status status = (Status) getPlugin(8);
        if (status == null) {
            new CoreException(1598).printStackTrace();
        }
        return status;
    }


    public Crypto getCrypto() {
        Crypto crypto = (Crypto) getPlugin(6);
        return crypto;
    }


    public Signer getSigner() {
        Signer signer = (Signer) getPlugin(3);
        return signer;
    }


    public Updater getUpdater() {
        Updater updater = (Updater) getPlugin(9);
        return updater;
    }


    public Diagnostic getDiagnostic() {
        Diagnostic diagnostic = (Diagnostic) getPlugin(11);
        return diagnostic;
    }

    public Boolean isSupported() {
        return true;
    }

    /**
     * Catches a CoreException from the loader, prints it and returns null, so the getters yield
     * null on failure. The cast to Invoker throws ClassCastException for a plug-in that does not
     * extend it.
     */
    public Invoker getPlugin(int type) {
        Invoker plugin = null;
        try {
            plugin = (Invoker) createPlugin(pluginMap.get(type));
        } catch (CoreException e) {
            e.printStackTrace();
        }
        return plugin;
    }

    /**
     * Generic entry that bypasses the registry and lets CoreException propagate; PluginClient uses
     * it for the body plug-in.
     */
    public <T> T createPlugin(Class<T> interfaceClass)
            throws CoreException {
        return factory.getPlugin(interfaceClass);
    }


}
