// Stand-in for Mob's MobLink (deep-link SDK; its link service is not rebuilt): getMobID files the
// scene under a new short id and answers the id.
package com.mob.moblink;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MobLink {
    static final Map<String, Scene> scenes = new HashMap<>();

    public static synchronized void getMobID(Scene scene, ActionListener<String> listener) {
        if (scene == null || scene.path == null) {
            listener.onError(new Throwable("a scene needs a path"));
            return;
        }
        // A random id, answered at once; MobLink asks its link service instead.
        String mobId = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        scenes.put(mobId, scene);
        listener.onResult(mobId);
    }
}
