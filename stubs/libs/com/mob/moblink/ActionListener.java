// Stand-in for Mob MobLink's ActionListener (deep-link SDK, Mob's own repository, not served): the
// result callback, under the shrunk names the app overrides: a(result) and a(error).
package com.mob.moblink;

public interface ActionListener<T> {
    void a(T result);

    void a(Throwable error);
}
