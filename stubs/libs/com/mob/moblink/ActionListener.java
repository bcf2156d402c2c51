// Stand-in for Mob MobLink's ActionListener (deep-link SDK, Mob's own repository, not served): the
// result callback, onResult and onError.
package com.mob.moblink;

public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable error);
}
