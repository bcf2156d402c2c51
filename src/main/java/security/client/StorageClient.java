package security.client;

import android.content.Context;

import security.core.CoreException;
import security.core.SecurityCore;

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
     * with the same code.
     */
    public int putString2(String itemID, String value) throws ClientException {
        int result = 0;
        try {
            result = SecurityCore.getInstance(context).getStorage().putString(itemID, value);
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
            value = SecurityCore.getInstance(context).getStorage().getString(itemID);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
        return value;
    }

    public void removeString(String itemID) throws ClientException {
        try {
            SecurityCore.getInstance(context).getStorage().remove(itemID);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

}
