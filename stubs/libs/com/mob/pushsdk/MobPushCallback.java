// Stand-in for MobPush's MobPushCallback (Mob push SDK, Mob's own repository, not served): a result
// callback, onCallback(result).
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
