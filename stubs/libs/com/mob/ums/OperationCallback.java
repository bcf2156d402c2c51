// Stand-in for Mob UMSSDK's OperationCallback (user sign-in SDK; Mob's own repository, not served):
// the result of an operation, under the shrunk names the app overrides: a(result) and a(error).
package com.mob.ums;

public abstract class OperationCallback<T> {
    public void a(T result) {
    }

    public void a(Throwable error) {
    }
}
