// Stand-in for MobPush's MobPushCallback (Mob push SDK, Mob's own repository, not served): a result
// callback, a(result) under the shrunk name the app overrides.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void a(T result);
}
