/*
 * Does nothing for any bridge operation: execute yields null, both async executes return false
 * without calling back, and getStatus returns 1.
 */
package mtop.network.callback;

import app.config.Environment2;
import mtop.network.MtopBridge;
import mtop.network.NetworkRequest;
import mtop.network.NetworkResponse;

/**
 * 
 * 空的实现
 */
public class NoopMtopBridge implements MtopBridge {

    @Override
    public NetworkResponse execute(NetworkRequest request) {
        // Callers of execute must handle a null response.
        return null;
    }

    @Override
    public void dispatch(Environment2 env) {
    }

    @Override
    public void setTag(String tag) {
    }

    @Override
    public boolean executeWithDataCallback(DataCallback dataCallback, NetworkRequest request) {
        return false;
    }

    @Override
    public boolean executeWithResultCallback(ResultCallback resultCallback, NetworkRequest request) {
        return false;
    }

    @Override
    public int getStatus() {
        return 1;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void release() {
    }

}
