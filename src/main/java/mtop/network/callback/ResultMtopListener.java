/*
 * Follows the same flow as the data listener but feeds a NetworkService.ResultCallback. Each
 * remote event is recorded through MtopHelper, converted with toNetworkResponse and passed on with
 * the request's requestHash as the id. The error and system-error paths log the code, message and
 * API afterwards; success writes a trace entry instead.
 */
package mtop.network.callback;

import mtop.network.NetworkRequest;
import mtop.network.NetworkService;

import mtop.trace.TraceLogger;

import remote.business.RemoteListener;
import remote.domain.RemoteOutput;
import remote.domain.RemoteResponse;

public class ResultMtopListener implements RemoteListener {

    public final MtopHelper helper;
    public final NetworkService.ResultCallback resultCallback;
    public final NetworkRequest request;

    public ResultMtopListener(MtopHelper helper,NetworkService.ResultCallback resultCallback, NetworkRequest request) {
        this.helper = helper;
        this.resultCallback = resultCallback;
        this.request = request;
    }

    @Override
    public void onError(int requestType, RemoteResponse response, Object context) {
        MtopHelper.record(helper,response);
        // The id is request.requestHash, which MtopRequestBase sets from the request's hashCode,
        // so callers can match replies to requests.
        resultCallback.onError(request.requestHash, MtopHelper.toNetworkResponse(helper,response));
        MtopHelper.logError(helper,response, response.getRetCode(), "errMsg = " + response.getRetMsg() + " ,api = " + response.getApi());
    }

    @Override
    public void onSuccess(int requestType, RemoteResponse response, RemoteOutput output, Object context) {
    	MtopHelper.record(helper,response);
        resultCallback.onSuccess(request.requestHash, MtopHelper.toNetworkResponse(helper,response));
        TraceLogger.log("InvokeMtop");
    }

    @Override
    public void onSystemError(int requestType, RemoteResponse response, Object context) {
        MtopHelper.record(helper,response);
        // System errors also end in onError, so the callback cannot tell them apart by the method
        // called.
        resultCallback.onError(request.requestHash, MtopHelper.toNetworkResponse(helper,response));
        MtopHelper.logError(helper,response, response.getRetCode(), "errMsg = " + response.getRetMsg() + " ,api = " + response.getApi());
    }

}
