/*
 * Each outcome carries the requestType and context alongside the response, so one listener can
 * serve several calls and tell them apart.
 */
package remote.business;

import remote.domain.RemoteOutput;
import remote.domain.RemoteResponse;

/** Outcome of a remote business call: a business error, success with its output, or a system error. */
public interface RemoteListener {
    void onError(int requestType, RemoteResponse response, Object context);

    void onSuccess(int requestType, RemoteResponse response, RemoteOutput output, Object context);

    void onSystemError(int requestType, RemoteResponse response, Object context);
}
