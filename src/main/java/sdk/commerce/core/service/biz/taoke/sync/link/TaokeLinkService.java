/*
 * Builds on MtopRequestBase: the constructor fixes the api name, version and no-auth flag,
 * convertLink sends the parameters with a callback, and extractSclickUrl reads the answer.
 */
package sdk.commerce.core.service.biz.taoke.sync.link;

import java.io.Serializable;
import java.util.Map;

import mtop.network.MtopRequestBase;
import mtop.network.NetworkResponse;
import mtop.network.NetworkService;

/**
 * Converts a commodity link into its affiliate click link (sclickUrl) through the mtop gateway. When
 * no gateway takes the request, the callback hears an error at once (with no response), so the
 * caller falls back to the link it has.
 */
public class TaokeLinkService extends MtopRequestBase {

    public TaokeLinkService() {
        apiName = "taoke.link.convert";
        apiVersion = "1.0";
        needAuth = false;
    }

    public void convertLink(Map<String, Serializable> params, NetworkService.ResultCallback callback) {
        // When the send is not taken, onError runs at once on the caller's thread, with code 0 and
        // a null response.
        if (!sendWithCallback(params, callback)) {
            callback.onError(0, null);
        }
    }

    /** The sclickUrl of a successful answer, else null. */
    public static String extractSclickUrl(NetworkResponse response) {
        // The result is the parsed "data" object, a map; any other shape, a failure or a null
        // response gives null.
        if (response == null || !response.isSuccess() || !(response.result instanceof Map)) {
            return null;
        }
        Object url = ((Map<?, ?>) response.result).get("sclickUrl");
        // A value that is not a string comes back as its String.valueOf text.
        return url == null ? null : String.valueOf(url);
    }
}
