/*
 * Holds per-API defaults that subclasses set, copies them into a new NetworkRequest, and hands
 * requests to the NetworkManager singleton, either waiting for the response or with a result
 * callback. The Map-based overloads build a fresh request on every call. The NetworkRequest
 * overloads pass a request the caller built straight through, without applying these defaults.
 */
package mtop.network;

import java.io.Serializable;
import java.util.Map;

/**
 * MtopRequest的基础
 * 
 */
public abstract class MtopRequestBase {
    
    public String apiName ="";

    public String apiVersion = "1.0";

    public boolean isPost = false;

    public Boolean needWua=false;

    public boolean needAuth =false;
    
    public boolean needSession = true;
    
    public int timeout = -1;

   
   private NetworkRequest buildRequest(Map<String, Serializable> params){
       NetworkRequest request = new NetworkRequest();
       request.apiName = apiName;
       request.apiVersion = apiVersion;
       request.isPost = isPost;
       // needWua is a boxed Boolean, so it must not be null here; unboxing null into the primitive
       // field throws NullPointerException.
       request.needWua = needWua;
       request.needAuth = needAuth;
       request.needSession = needSession;
       request.timeout = timeout;
       // NetworkRequest does not override hashCode, so this is the object's identity hash. The
       // listeners later pass it as the callback id.
       request.requestHash = request.hashCode();
       request.params = params;
       return request;
   } 

   public NetworkResponse send( NetworkRequest request){
        return NetworkManager.getInstance().execute(request);
    }
   
    public NetworkResponse send(Map<String, Serializable> params) {
        return NetworkManager.getInstance().execute(buildRequest(params));
    }

    public boolean sendWithCallback(NetworkRequest request, NetworkService.ResultCallback resultCallback) {
        return NetworkManager.getInstance().executeWithResultCallback(resultCallback, request);
    }

    public boolean sendWithCallback(Map<String, Serializable> params, NetworkService.ResultCallback resultCallback) {
        return NetworkManager.getInstance().executeWithResultCallback(resultCallback,buildRequest(params));
    }

   
}
