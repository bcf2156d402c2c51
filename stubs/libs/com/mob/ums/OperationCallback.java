// Stand-in for Mob UMSSDK's OperationCallback (user sign-in SDK; Mob's own repository, not served):
// the result of an operation, onSuccess(result) and onFailed(error).
package com.mob.ums;

public abstract class OperationCallback<T> {
    public void onSuccess(T result) {
    }

    public void onFailed(Throwable error) {
    }
}
