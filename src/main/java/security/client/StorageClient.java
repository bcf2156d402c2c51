package security.client;

import android.content.Context;

import security.core.CoreException;
import security.core.SecurityCore;
import security.core.storage.Storage;

/**
 * @说明：加密存储服务客户端
 */
public class StorageClient {

    public Context context;

    /**
     * 构造实例，必须指定有效的Context上下文
     */
    public StorageClient(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Returns the storage plugin's result unchanged. A CoreException becomes a ClientException
     * with the same code, and a storage plugin that cannot be made, or a missing core, gives 1199.
     */
    public int putString2(String itemID, String value) throws ClientException {
        int result = 0;
        try {
            result = storage().putString(itemID, value);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
        return result;
    }

    public String getString2(String itemID) throws ClientException {
        // Returned only after a successful call, so a null result comes from the storage plugin
        // itself.
        String value = null;
        try {
            value = storage().getString(itemID);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
        return value;
    }

    public void removeString(String itemID) throws ClientException {
        try {
            storage().remove(itemID);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    /**
     * The storage plugin. 1199 is the code the plug-in loader gives when it cannot make the
     * plug-in; without a core (a null context before one exists) none is made either.
     */
    private Storage storage() throws CoreException {
        SecurityCore core = SecurityCore.getInstance(context);
        Storage storage = core == null ? null : core.getStorage();
        if (storage == null) {
            throw new CoreException(1199);
        }
        return storage;
    }

}
