/*
 * Builds a Request from the caller's input string and operation name, hands it to the core's
 * transport plug-in, and returns the transport's reply. The three send methods differ only in the
 * mode number set on the request and in extra map entries, and the atlas variant first requires an
 * encryptor plug-in. Each CoreException is printed and rethrown as a ClientException carrying its
 * code.
 */
package security.client;

import android.content.Context;

import java.util.HashMap;

import security.core.CoreException;
import security.core.Request;
import security.core.SecurityCore;

/**
 * @说明：请求服务客户端
 */
public class RequestClient {

    /**
     * Holds the application context, or null if the client was built with null.
     */
    public Context context;

    /**
     * 构造实例,必须指定有效的Context上下文
     */
    public RequestClient(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Adds a second map entry beside INPUT and uses mode 5. It checks for the encryptor before
     * sending, so a missing encryption plug-in fails with 1098 instead of reaching the transport.
     */
    public String sendAtlasRequest(String params, String opearion) throws ClientException {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("INPUT", params);
        paramsMap.put("ATLAS", "a");

        Request request = new Request();
        request.operation = opearion;
        request.parameters = paramsMap;
        request.mode = 5;
        try {
            if (SecurityCore.getInstance(context).getEncryptor() == null) {
                throw new CoreException(1098);
            }
            return SecurityCore.getInstance(context).getTransport().send(request, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }

    }


    public String sendRequest(String params, String opearion) throws ClientException {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("INPUT", params);
        Request request = new Request();
        request.operation = opearion;
        request.parameters = paramsMap;
        request.mode = 3;
        try {
            return SecurityCore.getInstance(context).getTransport().send(request, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    public String sendExtendedRequest(String params, String opearion) throws ClientException {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("INPUT", params);

        Request request = new Request();
        request.operation = opearion;
        request.parameters = paramsMap;
        // Same as sendRequest except for mode 6.
        request.mode = 6;
        try {
            return SecurityCore.getInstance(context).getTransport().send(request, "0335");
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

}
