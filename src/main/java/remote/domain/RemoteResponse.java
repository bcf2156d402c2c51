/*
 * A plain holder with public fields, which the getters return as set. MtopHelper reads bytedata as
 * UTF-8 JSON and copies the other fields across.
 */
package remote.domain;

import java.util.Map;

/** One answer of the mtop gateway: api, return code and message, raw body and headers. */
public class RemoteResponse {
    public String api;
    public String version;
    public String retCode;
    public String retMsg;
    public byte[] bytedata;
    public Map<String, Object> headers;

    public String getApi() {
        return api;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
