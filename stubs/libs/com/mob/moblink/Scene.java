// Stand-in for Mob MobLink's Scene (see MobLink): the in-app place a link leads back to.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public String source;
    public HashMap<String, Object> params;
}
