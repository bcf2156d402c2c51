/*
 * Adapts remote-layer listener events to a NetworkService.DataCallback for one request. Each event
 * first records the response through MtopHelper. It then converts the response to an MtopResponse
 * and forwards it, using the request's requestHash as the id. Both error paths log through
 * MtopHelper afterwards, while success writes a trace entry.
 */
package mtop.network.callback;

import mtop.network.NetworkRequest;
import mtop.network.NetworkService;

import mtop.trace.TraceLogger;

import remote.business.RemoteListener;
import remote.domain.RemoteOutput;
import remote.domain.RemoteResponse;

public class DataMtopListener implements RemoteListener {

    public final MtopHelper helper;
    public final NetworkService.DataCallback dataCallback;
    public final NetworkRequest request;

    public DataMtopListener(MtopHelper helper,NetworkService.DataCallback dataCallback, NetworkRequest request) {
        this.helper = helper;
        this.dataCallback = dataCallback;
        this.request = request;
    }

    @Override
    public void onError(int requestType, RemoteResponse response, Object context) {
        // Recording comes before the callback, so it is done even if the callback throws.
        MtopHelper.record(helper,response);
        dataCallback.onError(request.requestHash, MtopHelper.toMtopResponse(helper,response));
        // Logging runs after the callback, so an exception thrown from the callback skips it.
        MtopHelper.logError(helper,response, response.getRetCode(), "errMsg = " + response.getRetMsg() + " ,api = " + response.getApi());
    }

    @Override
    public void onSuccess(int requestType, RemoteResponse response, RemoteOutput output, Object context) {
    	MtopHelper.record(helper,response);
        dataCallback.onSuccess(request.requestHash, MtopHelper.toMtopResponse(helper,response));
        TraceLogger.log("InvokeMtop");
    }

    @Override
    public void onSystemError(int requestType, RemoteResponse response, Object context) {
        MtopHelper.record(helper,response);
        // System errors reach the caller through onError, exactly like business errors.
        dataCallback.onError(request.requestHash, MtopHelper.toMtopResponse(helper,response));
        MtopHelper.logError(helper,response, response.getRetCode(), "errMsg = " + response.getRetMsg() + " ,api = " + response.getApi());
    }

}
