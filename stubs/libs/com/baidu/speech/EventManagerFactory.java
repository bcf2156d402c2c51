// Stand-in for Baidu's speech SDK (com.baidu.speech, the bdasr jar, not served): makes the
// recogniser's EventManager.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    /**
     * Both arguments are ignored, unlike Baidu's factory, which picks the manager by name.
     */
    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
